/*
 * Describes one extra service read from JSON: enabled and hidden flags, name and title text, an
 * icon, an optional list of flip images and a nested action.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves these members for reflective JSON binding.
 */
@Keep
data class ExtraServiceResp(
    @SerializedName("action") val action: ExtraServiceActionResp,
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("hidden") val hidden: Boolean,
    @SerializedName("icon") val icon: String = "",
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String,
    @SerializedName("scope") val scope: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("flipImages") var flipImages: ArrayList<String>?
)
