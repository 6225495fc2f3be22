package com.sky.apps.data.apiDataModel.more

import com.google.gson.annotations.SerializedName

/**
 * It's Date and Time response data class
 */
data class TimeRes(
    @SerializedName("offset")
    var offset: String = "",
    @SerializedName("date")
    var date: String = "",
    @SerializedName("time")
    var payId: String = "",
    @SerializedName("jdate")
    var deliveryType: String = "",
    @SerializedName("weekNo")
    var weekNo: String = "",
    @SerializedName("ts")
    var ts: String = "",
    @SerializedName("epoch")
    var epoch: Long = -1L
)
