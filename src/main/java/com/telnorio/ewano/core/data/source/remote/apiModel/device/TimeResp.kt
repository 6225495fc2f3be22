/*
 * Maps a server time response to text fields. The JSON keys time and jdate land in payId and
 * deliveryType.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.device

import com.google.gson.annotations.SerializedName

data class TimeResp(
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
    var epoch: Long = -1L,

)
