/*
 * Gson maps a wallet balance entry from JSON; every field is nullable with a null default, so keys
 * missing from the response stay null.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class BalanceTransaction(
    @SerializedName("accountBalanceId")
    val accountBalanceId: String? = null,
    @SerializedName("balance")
    val balance: Int? = null,
    @SerializedName("balanceTitle")
    val balanceTitle: String? = null,
    @SerializedName("indexNo")
    val indexNo: Int? = null,
    @SerializedName("newBalance")
    val newBalance: Int? = null,
    @SerializedName("value")
    val value: Int? = null
)
