/*
 * Gson maps a JSON object holding a display title and a code, both non-null strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DraviRexInfoPlatesRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("code")
    val code: String
)
