/*
 * Gson-mapped JSON entry pairing an integer duration with a duration-type string and a title.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class PackageDurationFilter(
    @SerializedName("duration") val duration: Int,
    @SerializedName("durationType") val durationType: String,
    @SerializedName("title") val title: String,
)
