/*
 * Parses one duration filter; every parameter has a default, so Kotlin adds a no-arg constructor
 * and JSON keys that are absent keep these defaults.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PackageDurationFilterResp(
    @SerializedName("title") var title: String = "",
    @SerializedName("durationType") var durationType: String = "DAYS",
    @SerializedName("duration") var duration: Int = 1
)
