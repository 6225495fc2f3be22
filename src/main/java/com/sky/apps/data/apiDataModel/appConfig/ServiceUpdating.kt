/*
 * Gson-mapped maintenance notice: a flag for whether the backend is updating, start and end times
 * kept as unparsed strings, and the text to show.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class ServiceUpdating(
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("isBackendUpdating")
    val isBackendUpdating: Boolean,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("updatingText")
    val updatingText: String
)
