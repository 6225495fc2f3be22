/*
 * Carries the app update settings that Gson reads from the JSON keys named in each SerializedName,
 * with every version kept as a plain string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these fields, which Gson fills by
 * reflection.
 */
@Keep
data class UpdateVersionRemoteResponse(
    @SerializedName("currentVersion")
    val currentVersion: String,
    @SerializedName("minVersion")
    val minVersion: String,
    @SerializedName("softUpdateVersions")
    val softUpdateVersions: List<String>,
    @SerializedName("downloadUrl")
    val downloadUrl: String,
    @SerializedName("shouldDownloadFromLink")
    val shouldDownloadFromLink: Boolean,
    @SerializedName("softUpdateNote")
    val softUpdateNote: List<String>,
    @SerializedName("forceUpdateNote")
    val forceUpdateNote: List<String>,
)
