/*
 * Plain holder, not Parcelable, for a title with foreground and background colour strings.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

data class PrileRaOwnershipEntity(
    val title: String,
    val fgColor: String,
    val bgColor: String,
)
