/*
 * Holds the charity amount limits, step, multiple and preset amounts, plus the error texts for the
 * min, max and multiple rules.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class CharityCoreConfigEntity(
    val maxAmount: Long,
    val minAmount: Long,
    val stepAmount: Long,
    val multipleAmount: Long,
    val predefinedAmount: Long,
    val amounts: List<Long>,
    val minAmountError: String,
    val maxAmountError: String,
    val multipleAmountError: String
)
