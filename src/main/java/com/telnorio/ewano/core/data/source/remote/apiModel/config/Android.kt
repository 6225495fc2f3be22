/*
 * Gson model of an Android config object holding an entrance type and a minimum version string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import com.google.gson.annotations.SerializedName

data class Android(
    @SerializedName("entranceType") val entranceType: String,
    @SerializedName("minVersion") val minVersion: String,
)
