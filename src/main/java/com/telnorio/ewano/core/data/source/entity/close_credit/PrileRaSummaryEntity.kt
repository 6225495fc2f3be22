/*
 * Holds total, used and remaining amounts with their percentages and a status; nothing here
 * enforces how they add up.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

data class PrileRaSummaryEntity(
    val totalAmount: Long,
    val usedAmount: Long,
    val remainAmount: Long,
    val remainPercent: Int,
    val usedPercent: Int,
    val status: String,
)
