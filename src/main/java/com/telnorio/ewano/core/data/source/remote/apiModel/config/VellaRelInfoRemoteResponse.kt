/*
 * Gson model for VellaRel info: a title plus nested activation details read from the details key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VellaRelInfoRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("details")
    val details: VellaRelActivationDetailRemoteResponse,
)
