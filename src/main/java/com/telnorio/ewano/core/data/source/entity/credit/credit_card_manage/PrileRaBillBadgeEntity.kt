/*
 * Bill badge with a title, foreground and background color strings, and an integer priority.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class PrileRaBillBadgeEntity(
    val title: String,
    val fgColor: String,
    val bgColor: String,
    val priority: Int
)
