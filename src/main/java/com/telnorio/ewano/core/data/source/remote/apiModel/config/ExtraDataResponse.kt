/*
 * Groups a coupon string, a discount banner list, a timer and a banner list, and any of these may
 * be null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ExtraDataResponse(
    val couponStr: String?,
    val discountBanners:  ArrayList<DiscountBannerResp>?,
    val timer:  TimerResp?,
    val banners: ArrayList<ExtraBannersResp>?
)
