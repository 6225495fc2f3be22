/*
 * Models the JSON error envelope as three nested parts, each filled by Gson from its named key.
 */
package com.sky.apps.data.source.remote.entity.error

import com.google.gson.annotations.SerializedName

data class ErrorBody(
        @SerializedName("meta")
        val meta: Meta,
        @SerializedName("result")
        val result: Result,
        @SerializedName("status")
        val status: StatusX
)
