/*
 * Gson model for one coupon banner, holding its title, image URL, type and an action string with
 * its action type.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key clubExtraData is read into bannerData.
 */
@Keep
data class CouponBannerResp(
    @SerializedName("action")
    val action: String,
    @SerializedName("actionType")
    val actionType: String,
    @SerializedName("clubExtraData")
    val bannerData: BannerDataResp,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
)
