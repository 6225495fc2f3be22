/*
 * Keeps gameTime and maxTimeForPrediction as raw strings, so any parsing into times falls to the
 * callers.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExtraDataResp (
    @SerializedName("gameTime")
    val gameTime: String,

    @SerializedName("maxTimeForPrediction")
    val maxTimeForPrediction: String
)
