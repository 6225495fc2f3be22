/*
 * Holds an iOS entrance type and minimum version, both kept as JSON strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import com.google.gson.annotations.SerializedName

data class Ios(
    @SerializedName("entranceType") val entranceType: String,
    @SerializedName("minVersion") val minVersion: String,
)
