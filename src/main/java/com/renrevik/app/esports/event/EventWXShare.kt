/*
 * Declares a class with no constructor parameters or state, so any instance serves the same
 * purpose.
 */
package com.renrevik.app.esports.event

class EventWXShare
