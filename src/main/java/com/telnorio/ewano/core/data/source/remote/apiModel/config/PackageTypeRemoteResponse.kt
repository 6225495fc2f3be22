/*
 * Gson-parsed package type entry carrying a title, status, type string, default flag and optional
 * badge.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PackageTypeRemoteResponse(
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: String,
    @SerializedName("type") val type: String,
    @SerializedName("isDefault") val isDefault: Boolean,
    @SerializedName("badge") val badge: BadgeRemoteResponse?,
)
