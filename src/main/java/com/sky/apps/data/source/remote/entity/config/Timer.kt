/*
 * Gson-mapped pair of strings read from the JSON keys effts and expts, left unparsed.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class Timer(
    @SerializedName("effts") val effts: String,
    @SerializedName("expts") val expts: String,
)
