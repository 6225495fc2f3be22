/*
 * Holds an integer code and a message for the inner result, read from "code" and "message".
 */
package com.sky.apps.data.source.remote.entity.deviceInfo

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
