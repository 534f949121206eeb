/*
 * Declares an empty class, so only its type, never any carried value, can be checked by a
 * receiver.
 */
package com.renrevik.app.esports.event

class EventWeChatNoAddSuccess
