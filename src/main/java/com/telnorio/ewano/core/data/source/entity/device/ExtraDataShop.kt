/*
 * Groups an optional coupon string, timer, discount banner list and ExtraBanners list.
 */
package com.telnorio.ewano.core.data.source.entity.device

import java.util.ArrayList

data class ExtraDataShop(
    val couponStr: String?,
    val discountBanners: ArrayList<DiscountBanner>?,
    val timer: TimerEntity?,
    val banners: ArrayList<ExtraBanners>?,
)
