/*
 * Declares an empty class whose instances carry no data, so only their type conveys anything.
 */
package com.renrevik.app.esports.event

class EventMedalChange
