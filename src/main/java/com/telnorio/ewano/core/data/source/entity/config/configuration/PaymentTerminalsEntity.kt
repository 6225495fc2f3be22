/*
 * Holds the amount limits for one terminal type, each limit paired with its own error message
 * string.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

/**
 * maxAmount is a Long, while minAmount and stepAmount are Int.
 */
data class PaymentTerminalsEntity(
    val type :String,
    val maxAmount: Long,
    val minAmount: Int,
    val stepAmount: Int,
    val minAmountError: String,
    val maxAmountError: String,
    val stepAmountError: String
)
