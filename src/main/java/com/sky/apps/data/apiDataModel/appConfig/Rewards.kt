/*
 * Gson-mapped pair of coupon and lottery reward settings, both declared non-null.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class Rewards(
    @SerializedName("coupon")
    val coupon: Coupon,
    @SerializedName("lottery")
    val lottery: Lottery
)
