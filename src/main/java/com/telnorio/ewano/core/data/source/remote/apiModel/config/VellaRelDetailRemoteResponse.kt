/*
 * Gson model holding a VellaRel detail title and its description text.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VellaRelDetailRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
)
