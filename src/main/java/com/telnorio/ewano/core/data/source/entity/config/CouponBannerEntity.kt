/*
 * Holds one coupon banner's action, banner data, image and title, and @Keep protects it from code
 * shrinking.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class CouponBannerEntity(
    val action: String,
    val actionType: String,
    val bannerData: BannerDataEntity,
    val imageUrl: String,
    val title: String,
    val type: String
)
