/*
 * Declares an empty, non-data class, so two separate instances are never equal to each other.
 */
package com.renrevik.app.esports.event

class EventUnFinishPaper
