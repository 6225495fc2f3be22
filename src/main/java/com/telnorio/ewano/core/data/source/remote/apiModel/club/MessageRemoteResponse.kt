package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

/**
 * Written from its mapper in ClubExtensionsKt; the fields mirror the entity it maps to.
 */
data class MessageRemoteResponse(
    @SerializedName("action")
    val action: String?,
    @SerializedName("actionType")
    val actionType: String?,
    @SerializedName("confirmationText")
    val confirmationText: String?,
    @SerializedName("messageInfo")
    val messageInfo: String?,
    @SerializedName("shouldShowMessage")
    val shouldShowMessage: Boolean? = false
)
