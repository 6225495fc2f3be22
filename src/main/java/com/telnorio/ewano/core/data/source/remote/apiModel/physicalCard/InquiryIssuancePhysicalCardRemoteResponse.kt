/*
 * Holds the server's reply to an issuance inquiry, which Gson maps from JSON through the
 * serialized names.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.physicalCard

import com.google.gson.annotations.SerializedName

/**
 * The JSON key class lands in classs because class is a Kotlin keyword, and every field defaults
 * to an empty string.
 */
data class InquiryIssuancePhysicalCardRemoteResponse(
    @SerializedName("cardId")
    var cardId: String = "",
    @SerializedName("class")
    var classs: String = "",
    @SerializedName("createdts")
    var createdts: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("pan")
    var pan: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("walletId")
    var walletId: String = ""
)
