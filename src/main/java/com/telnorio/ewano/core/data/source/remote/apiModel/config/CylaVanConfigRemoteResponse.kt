/*
 * Gson config model: wage is parsed as a Long while commission arrives as a String.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaVanConfigRemoteResponse(
    @SerializedName("wage")
    val wage: Long,
    @SerializedName("commission")
    val commission: String,
)
