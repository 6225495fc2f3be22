/*
 * Wraps the JSON banks array as a list of BankRemoteResponse entries; no other field is read.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImagesRemoteResponse(
    @SerializedName("banks")
    val bankRemoteResponses: List<BankRemoteResponse>
)
