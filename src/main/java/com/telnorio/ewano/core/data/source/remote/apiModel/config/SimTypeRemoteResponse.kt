/*
 * Holds one SIM type entry from the remote config as Gson reads it, with its package types and
 * optional number prefixes.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SimTypeRemoteResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("isDefault")
    val isDefault: Boolean? = false,
    @SerializedName("packageTypes")
    val packageTypes: List<PackageTypeRemoteResponse>,
    @SerializedName("prefixes")
    val prefixes: List<String>? = null
)
