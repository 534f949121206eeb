/*
 * Holds a single mutable order_id string, and as a data class its instances compare by that value.
 */
package com.renrevik.app.esports.event

data class EventAddressOk(var order_id: String)
