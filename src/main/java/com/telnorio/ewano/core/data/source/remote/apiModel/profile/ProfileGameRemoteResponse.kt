/*
 * Gson model mapping one JSON object of game counters and dates to typed fields, with dates kept
 * as raw strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

data class ProfileGameRemoteResponse(
    @SerializedName("gameCode")
    val gameCode: String = "",
    @SerializedName("count")
    val count: Long = 0,
    @SerializedName("maxCount")
    val maxCount: Long = 0,
    @SerializedName("lastDaySum")
    val lastDaySum: Long = 0,
    @SerializedName("lastDate")
    val lastDate: String = ""
)
