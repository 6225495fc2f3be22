/*
 * Describes one recharge type: its amount bounds and step, their error texts, display fields and
 * preset amounts.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

/**
 * Omitted bounds default to 0; error texts default to empty but also accept null.
 */
data class RechargeTypesEntity(
    val type: String,
    val description: String,
    val maxAmount: Long = 0,
    val minAmount: Long = 0,
    val stepAmount: Long = 0,
    val minAmountError: String? = "",
    val maxAmountError: String? = "",
    val stepAmountError: String? = "",
    val title: String,
    val status: String,
    val badge: BadgeEntity?,
    val amounts: ArrayList<Int>,
)
