/*
 * Envelope for wallet transfer settings: title and status strings, plus the nested config read
 * from the JSON key "config" into walletTransferCoreConfig.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WalletTransferRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("config")
    val walletTransferCoreConfig: WalletTransferCoreConfigRemoteResponse,
)
