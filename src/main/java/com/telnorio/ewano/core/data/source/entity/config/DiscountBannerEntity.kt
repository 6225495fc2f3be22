/*
 * Discount banner data in which every field is nullable; clientId falls back to an empty string
 * when omitted.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class DiscountBannerEntity(
    val fcmEvent: String?,
    val imageUrl: String?,
    val url: String?,
    val clientId: String? ="",
    val scope:String?,
    val shippingUrl:String?
)
