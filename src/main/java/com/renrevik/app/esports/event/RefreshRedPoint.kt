/*
 * Declares a fieldless class with default identity equality, so distinct instances differ despite
 * holding nothing.
 */
package com.renrevik.app.esports.event

class RefreshRedPoint
