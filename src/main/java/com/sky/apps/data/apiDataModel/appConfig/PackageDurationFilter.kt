/*
 * Gson-mapped filter option pairing a display title with a duration count and unit, defaulting to
 * one DAYS.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class PackageDurationFilter(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("durationType")
    var durationType: String = "DAYS",
    @SerializedName("duration")
    var duration: Int = 1
)
