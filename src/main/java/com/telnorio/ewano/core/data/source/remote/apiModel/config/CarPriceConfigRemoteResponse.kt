/*
 * Gson model of car price settings: a Long wage, a commission kept as a String, and an intro
 * caption.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CarPriceConfigRemoteResponse(
    @SerializedName("wage")
    val wage: Long,
    @SerializedName("commission")
    val commission: String,
    @SerializedName("introCaption")
    val introCaption: String
)
