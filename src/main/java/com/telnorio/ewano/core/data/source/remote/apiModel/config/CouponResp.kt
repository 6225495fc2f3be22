/*
 * Gson model wrapping the list of coupon banners, read from the key spelled exactly as in the
 * annotation.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CouponResp (
    @SerializedName("bannners")
    var banners: ArrayList<CouponBannerResp>,
)
