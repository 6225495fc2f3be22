/*
 * Groups optional extra configuration, and each field, including both lists, may be null.
 */
package com.sky.apps.data.apiDataModel.appConfig

data class ExtraData(
    val couponStr: String?,
    val discountBanners: List<DiscountBanner>?,
    val timer: Timer?,
    val banners: List<ExtraBanners>?,
)
