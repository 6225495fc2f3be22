/*
 * Gson-mapped JSON entry holding an isBackendUpdating flag, start and end times kept as unparsed
 * strings, and an updatingText string.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class ServiceUpdating(
    @SerializedName("endTime") val endTime: String,
    @SerializedName("isBackendUpdating") val isBackendUpdating: Boolean,
    @SerializedName("startTime") val startTime: String,
    @SerializedName("updatingText") val updatingText: String,
)
