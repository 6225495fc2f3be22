/*
 * Carries a server message as Gson reads it: text to show, a confirmation label, an action string
 * with its type, and a show flag.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessageResp(
    @SerializedName("action")
    val action: String,
    @SerializedName("actionType")
    val actionType: String,
    @SerializedName("confirmationText")
    val confirmationText: String,
    @SerializedName("messageInfo")
    val messageInfo: String,
    @SerializedName("shoudShowMessage")
    val shoudShowMessage: Boolean
)
