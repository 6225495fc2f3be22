/*
 * Holds a lottery section's title, list of names and a button, whose nested JSON object Gson
 * parses into ButtonResp.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LotteryResp(
    @SerializedName("button") val button: ButtonResp,
    @SerializedName("names") val names: List<String>,
    @SerializedName("title") val title: String,
)
