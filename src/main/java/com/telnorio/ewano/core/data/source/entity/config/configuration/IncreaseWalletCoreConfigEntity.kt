/*
 * Holds Long min, max and step bounds, Int preset amounts and two error texts; nothing here checks
 * presets against the bounds.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class IncreaseWalletCoreConfigEntity(
    val maxAmount: Long,
    val minAmount: Long,
    val stepAmount: Long,
    val amounts: List<Int>,
    val maxAmountError: String,
    val minAmountError: String
)
