/*
 * Gson-parsed package entry from config JSON: title, status, optional badge, core settings and two
 * filter lists.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "config" fills packageCoreConfig, so the property can be renamed freely, but
 * changing the annotation string breaks parsing.
 */
@Keep
data class PackageRemoteResponse(
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: String,
    @SerializedName("badge") val badge: BadgeRemoteResponse?,
    @SerializedName("config") val packageCoreConfig: PackageCoreConfigRemoteResponse,
    @SerializedName("categoryFilters") val categoryFilters: List<String>,
    @SerializedName("filters") val filters: ArrayList<PackageFilterRemoteResponse>,
)
