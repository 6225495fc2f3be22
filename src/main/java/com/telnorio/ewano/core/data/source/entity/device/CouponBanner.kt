/*
 * Describes one coupon banner; all six fields are required and non-null.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class CouponBanner(
    var action: String,
    var actionType: String,
    var bannerData: BannerData,
    var imageUrl: String,
    var title: String,
    var type: String
)
