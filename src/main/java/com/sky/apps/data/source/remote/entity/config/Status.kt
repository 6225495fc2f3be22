/*
 * Gson-mapped JSON object pairing an integer code with a message string.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
)
