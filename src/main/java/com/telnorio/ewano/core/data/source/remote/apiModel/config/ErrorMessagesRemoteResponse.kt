package com.telnorio.ewano.core.data.source.remote.apiModel.config

import com.google.gson.annotations.SerializedName

/**
 * One server error code with the message shown for it; mapped by toErrorEntity.
 */
data class ErrorMessagesRemoteResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
