/*
 * Top-level config response, which Gson splits into meta, result and status sections.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class ConfigResult(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("result")
    val result: Result,
    @SerializedName("status")
    val status: StatusX
)
