/*
 * Wraps the nested status object found under the error envelope's result key.
 */
package com.sky.apps.data.source.remote.entity.error

import com.google.gson.annotations.SerializedName

data class Result(
        @SerializedName("status")
        val status: Status
)
