/*
 * Mutable badge styling: the three resource ids default to 0 until assigned, and isClickable
 * defaults to true.
 */
package com.telnorio.ewano.core.data.source.entity.direct_debit

data class DirectDebitBadgeData(
    var badgeBackgroundResourceId: Int = 0,
    var badgeTextResourceId: Int = 0,
    var badgeTextColorResourceId: Int = 0,
    var isClickable: Boolean = true
)
