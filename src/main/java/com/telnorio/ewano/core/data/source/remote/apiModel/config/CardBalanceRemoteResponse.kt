/*
 * Gson maps the card balance entry: title, status, optional badge and nested settings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "config" fills cardBalanceCoreConfig; badge is nullable, so the key may be absent.
 */
@Keep
data class CardBalanceRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,
    @SerializedName("config")
    val cardBalanceCoreConfig: CardBalanceCoreConfigRemoteResponse
)
