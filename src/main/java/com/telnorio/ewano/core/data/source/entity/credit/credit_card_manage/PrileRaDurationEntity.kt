/*
 * Groups three day counts as Ints: remaining days, a suggested day and the current day.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class PrileRaDurationEntity (
    val remainDays: Int,
    val suggestedDay : Int,
    val currentDay : Int
)
