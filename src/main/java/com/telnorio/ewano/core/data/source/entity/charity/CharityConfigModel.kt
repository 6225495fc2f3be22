/*
 * Groups preset charity amounts with minimum, maximum and step limits, each paired with its error
 * message text.
 */
package com.telnorio.ewano.core.data.source.entity.charity

data class CharityConfigModel(
    val charityAmountModel: ArrayList<CharityAmountModel>,
    val minAmount: Long,
    val maxAmount: Long,
    val minAmountError: String,
    val maxAmountError: String,
    val stepAmount: Long,
    val stepAmountError: String
)
