/*
 * Holds gameTime and maxTimeForPrediction for an external service; both stay as nullable strings
 * and are not parsed here.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

data class ExtraDataRemoteResponse(
    @SerializedName("gameTime")
    val gameTime: String?,
    @SerializedName("maxTimeForPrediction")
    val maxTimeForPrediction: String?
)
