/*
 * Wraps a card transfer section with title and status text, an optional badge, and the nested core
 * config read from the "config" key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CardTransferRemoteResponse(
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: String,
    @SerializedName("badge") val badge: BadgeRemoteResponse?,
    @SerializedName("config") val cardTransferCoreConfig: CardTransferCoreConfigRemoteResponse
)
