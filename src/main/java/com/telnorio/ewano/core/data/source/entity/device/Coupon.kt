/*
 * Wraps a non-null, mutable list of coupon banners.
 */
package com.telnorio.ewano.core.data.source.entity.device

import java.util.ArrayList

data class Coupon(
    var banners: ArrayList<CouponBanner>
)
