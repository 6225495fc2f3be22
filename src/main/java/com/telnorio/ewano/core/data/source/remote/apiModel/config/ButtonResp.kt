/*
 * Gson model of a button with its text and an active flag, and with action and actionType kept as
 * plain strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ButtonResp(
    @SerializedName("action")
    val action: String,
    @SerializedName("actionType")
    val actionType: String,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("text")
    val text: String
)
