/*
 * Holds Gson-mapped string fields plus a numeric epoch; every field has a default, so a missing
 * JSON key keeps that default.
 */
package com.telnorio.ewano.core.data.source.entity.device

import com.google.gson.annotations.SerializedName

data class ServerTimeEntity(
    @SerializedName("offset") var offset: String = "",
    @SerializedName("date") var date: String = "",
    @SerializedName("payId") var payId: String = "",
    @SerializedName("deliveryType") var deliveryType: String = "",
    @SerializedName("weekNo") var weekNo: String = "",
    @SerializedName("ts") var ts: String = "",
    @SerializedName("epoch") var epoch: Long = -1

)
