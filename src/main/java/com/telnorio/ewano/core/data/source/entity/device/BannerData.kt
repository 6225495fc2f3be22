/*
 * Carries a single coupon string, stored as given with no parsing or checks.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class BannerData(
    val couponStr: String
)
