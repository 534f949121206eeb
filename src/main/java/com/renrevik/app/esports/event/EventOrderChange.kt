/*
 * Holds an order id, status and type, and data class equality compares all three mutable fields
 * together.
 */
package com.renrevik.app.esports.event

data class EventOrderChange(var id: String, //变更的订单id
                            var status: Int,
                            var type: Int
)
