/*
 * Declares a fieldless class, so a receiver can tell it apart from other objects only by its type.
 */
package com.renrevik.app.esports.event

class EventScheduleChange
