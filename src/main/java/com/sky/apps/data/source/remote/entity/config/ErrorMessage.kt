/*
 * Gson reads an error's code and message, and keeps the code as a string rather than a number.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class ErrorMessage(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
