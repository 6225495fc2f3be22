/*
 * Describes a discount banner; every field is read-only and may be null.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class DiscountBanner(
    val fcmEvent: String?,
    val imageUrl: String?,
    val url: String?
)
