/*
 * Wraps a single coupon string as banner data.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

/**
 * Keeps this class and its names through code shrinking.
 */
@Keep
data class BannerDataEntity(
    val couponStr: String
)
