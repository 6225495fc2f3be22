/*
 * Describes one mno entry for packages as Gson reads it: display data, a default flag, nested
 * SimTypeRemoteResponse items and the number prefixes tied to it.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the nested list by reading the element type, SimTypeRemoteResponse, from the
 * property's generic type.
 */
@Keep
data class MnoPackageBasedRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("mno")
    val mno: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("isDefault")
    val isDefault: Boolean,
    @SerializedName("simTypes")
    val simTypes: List<SimTypeRemoteResponse>,
    @SerializedName("prefixes")
    val prefixes: List<String>,
)
