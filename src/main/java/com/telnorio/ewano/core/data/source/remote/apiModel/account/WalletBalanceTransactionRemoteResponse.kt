/*
 * Gson model of one wallet balance transaction; every field is nullable with a null default, so
 * any key missing from the JSON stays null, and the amounts are read as Int.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class WalletBalanceTransactionRemoteResponse(

    @SerializedName("accountBalanceId") val accountBalanceId: String? = null,
    @SerializedName("balance") val balance: Int? = null,
    @SerializedName("balanceTitle") val balanceTitle: String? = null,
    @SerializedName("indexNo") val indexNo: Int? = null,
    @SerializedName("newBalance") val newBalance: Int? = null,
    @SerializedName("value") val value: Int? = null

)
