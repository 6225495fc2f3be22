/*
 * Models a credit entrance reply parsed by Gson: a required permitted flag, optional account and
 * score details, intro pages and a nested PrileRaRemoteResponse.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.telnorio.ewano.core.data.source.remote.apiModel.credit.primitive_close_credit_remote_response.PrileRaRemoteResponse
import com.google.gson.annotations.SerializedName

/**
 * The JSON key org fills isOrg; intro is the only var property, so it can be reassigned after
 * parsing.
 */
data class PrileRaEntranceRemoteResponse(
    @SerializedName("permitted")
    val permitted: Boolean,
    @SerializedName("org")
    val isOrg: Boolean?,
    @SerializedName("balanceId")
    val balanceId: String?,
    @SerializedName("scoreAmount")
    val scoreAmount: Long?,
    @SerializedName("actionCode")
    val actionCode: String?,
    @SerializedName("intro")
    var intro: List<PrileRaIntroRemoteResponse>? = listOf(),
    @SerializedName("credit")
    val credit: PrileRaRemoteResponse? = null,
)
