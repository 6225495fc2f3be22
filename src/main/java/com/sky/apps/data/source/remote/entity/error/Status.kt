/*
 * Holds the code and message parsed from the nested result status object.
 */
package com.sky.apps.data.source.remote.entity.error

import com.google.gson.annotations.SerializedName

data class Status(
        @SerializedName("code")
        val code: Int,
        @SerializedName("message")
        val message: String
)
