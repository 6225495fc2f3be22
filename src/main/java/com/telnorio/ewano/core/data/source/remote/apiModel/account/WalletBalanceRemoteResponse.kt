/*
 * Gson model of a wallet balance reply: a total, per-balance entries, creation time, creator,
 * status, transaction counts, type id and nested vellarel data.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

/**
 * balances defaults to an empty list rather than null, so it can be iterated without a null check
 * when the key is absent.
 */
data class WalletBalanceRemoteResponse(
    @SerializedName("balance")
    var balance: Long? = null,
    @SerializedName("balances")
    var balances: ArrayList<WalletBalancesRemoteResponse> = ArrayList(),
    @SerializedName("createdts")
    var createdts: String? = null,
    @SerializedName("creator")
    val creator: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("transactionsCount")
    val transactionsCountRemoteResponse: TransactionsCountRemoteResponse? = null,
    @SerializedName("typeId")
    val typeId: String? = null,
    @SerializedName("vellarel")
    val vellarel: VellarelRemoteResponse? = null

)
