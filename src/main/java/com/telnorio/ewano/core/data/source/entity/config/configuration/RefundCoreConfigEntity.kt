/*
 * Refund amount bounds and step; only maxAmountError has a default, empty.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class RefundCoreConfigEntity(
    val maxAmount: Long,
    val minAmount: Long,
    val stepAmount: Long,
    val maxAmountError: String = ""
)
