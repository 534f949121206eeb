/*
 * Fieldless marker class; its type alone is the whole message.
 */
package com.renrevik.app.esports.event;

public class ReportEvent {
}
