/*
 * Same fields and JSON keys as Status, but declared as a separate type.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class StatusX(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
)
