/*
 * Describes one coupon banner, with Gson mapping each JSON key onto a property.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class CouponBanner(
    @SerializedName("action")
    val action: String,
    @SerializedName("actionType")
    val actionType: String,
    @SerializedName("extraData")
    val bannerData: BannerData,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
)
