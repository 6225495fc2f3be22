/*
 * Wraps the list of coupon banners read from JSON.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("bannners")
    val banners: List<CouponBanner>,
)
