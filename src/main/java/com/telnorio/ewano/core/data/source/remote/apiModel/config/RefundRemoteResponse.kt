/*
 * Gson model for the refund entry: a title, a status and an optional badge, with the amount rules
 * read from the JSON key "config" into refundCoreConfig.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RefundRemoteResponse(

    @SerializedName("title")
    val title: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,

    @SerializedName("config")
    val refundCoreConfig: RefundCoreConfigRemoteResponse
)
