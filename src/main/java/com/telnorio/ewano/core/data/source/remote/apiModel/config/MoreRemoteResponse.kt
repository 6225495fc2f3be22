/*
 * Wraps the "general" JSON list. Gson leaves generalList null when that key is missing.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MoreRemoteResponse(
    @SerializedName("general")
    val generalList : List<GeneralRemoteResponse>?,
)
