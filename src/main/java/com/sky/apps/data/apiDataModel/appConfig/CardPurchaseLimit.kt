/*
 * Card purchase amount bounds read via Gson; defaults are 10,000 minimum and 10,000,000 maximum.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class CardPurchaseLimit(
    @SerializedName("maxAmount")
    var maxAmount: Long = 10000_000,
    @SerializedName("minAmount")
    var minAmount: Long = 10_000,
)
