/*
 * Holds a mutable list of coupon banners, and @Keep stops code shrinking from removing the class.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class CouponEntity(var banners: ArrayList<CouponBannerEntity>)
