/*
 * Pairs a code and status with the per-platform config that Gson reads from the "config" key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import com.google.gson.annotations.SerializedName

data class PrileRaNativeRemoteResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("config")
    val prileRaConfig: PrileRaConfig,
    @SerializedName("status")
    val status: String
)
