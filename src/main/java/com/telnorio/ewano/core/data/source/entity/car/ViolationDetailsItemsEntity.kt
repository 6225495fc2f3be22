/*
 * Describes a single violation item; unlike the bill's text amount, amount here is a Long, and
 * every field defaults to empty, zero or false.
 */
package com.telnorio.ewano.core.data.source.entity.car

data class ViolationDetailsItemsEntity (
    val serialNumber: String = "",
    val dateTime: String = "",
    val address: String = "",
    val amount: Long = 0,
    val billId: String = "",
    val paymentId: String = "",
    val typeId: String = "",
    val deliveryType: String = "",
    val type: String = "",
    val hasImage: Boolean = false
)
