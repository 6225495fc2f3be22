/*
 * Holds the top-level status code and message, the same shape as Status.
 */
package com.sky.apps.data.source.remote.entity.error

import com.google.gson.annotations.SerializedName

data class StatusX(
        @SerializedName("code")
        val code: Int,
        @SerializedName("message")
        val message: String
)
