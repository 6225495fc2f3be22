/*
 * Gson model of a card linked to the wallet; pan, id and provider declare empty-string defaults,
 * while status and cardStatus are nullable and have none.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class WallerLinkedCardRemoteResponse(
    @SerializedName("pan")
    val pan: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("provider")
    val provider: String = "",
    @SerializedName("status")
    val status: String?,
    @SerializedName("cardStatus")
    val cardStatus: String?
)
