/*
 * Has the same code-and-message shape as Status, but is the type of the outer response's status
 * field.
 */
package com.sky.apps.data.source.remote.entity.deviceInfo

import com.google.gson.annotations.SerializedName

data class StatusX(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
