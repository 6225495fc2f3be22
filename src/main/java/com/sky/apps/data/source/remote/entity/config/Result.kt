/*
 * Gson-mapped pairing of a Data payload with a Status object.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("data") val `data`: Data,
    @SerializedName("status") val status: Status,
)
