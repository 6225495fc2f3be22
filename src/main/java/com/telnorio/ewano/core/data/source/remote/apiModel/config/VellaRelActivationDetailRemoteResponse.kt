/*
 * Gson model for VellaRel activation details: a title and a list of item strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VellaRelActivationDetailRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<String>,
)
