/*
 * Groups an optional coupon string, a timer and two nullable lists of banner entities.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class ExtraDataEntity(
    val couponStr : String?,
    val discountBanners : ArrayList<DiscountBannerEntity>?,
    val timer : TimerEntity?,
    val banners : ArrayList<ExtraBannersEntity>?,
)
