/*
 * Gson model that flags whether the backend is updating, with the start and end times kept as raw
 * strings alongside the updating text.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceUpdatingResp(
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("isBackendUpdating")
    val isBackendUpdating: Boolean,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("updatingText")
    val updatingText: String
)
