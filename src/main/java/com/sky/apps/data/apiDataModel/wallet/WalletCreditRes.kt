/*
 * Gson response for a wallet, with an optional total balance, a list of balance entries and
 * metadata. Its methods derive display values: the formatted total, one main cash value and the
 * sum of the other entries. hasCredit has no SerializedName, so Gson maps it under its own name.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import unnamed.StringUtils

data class WalletCreditRes(
    @SerializedName("balance")
    var balance: Long? = null,
    @SerializedName("balances")
    var balances: ArrayList<Balance> = arrayListOf(),
    @SerializedName("createdts")
    var createdts: String? = null,
    @SerializedName("creator")
    val creator: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("transactionsCount")
    val transactionsCount: TransactionsCount? = null,
    @SerializedName("typeId")
    val typeId: String? = null,
    var hasCredit: Boolean = false
) {
    /**
     * Formats the decimal string of balance through StringUtils.format, and returns an empty
     * string when balance is null.
     */
    fun getCreditInMoneyFormat():String {
        if (balance != null)
            return StringUtils.format(balance.toString())
        else
            return ""
    }

    // Value of the main balance entry (the last one if several are marked main)
    fun getWalletCashBalance():Long {
        // Stays 0 when the list is empty or has no main entry.
        var balance: Long = 0L
        balances.forEach {
            if (it.main) {
                balance = it.value
            }
        }
        return balance
    }

    // Sum of all non-main balance entries
    fun getWalletCreditBalance():Long {
        // Non-main values 200 and 300 give 500, and the result is 0 when there are none.
        var balance: Long = 0L
        balances.forEach {
            if (!it.main) {
                balance += it.value
            }
        }
        return balance
    }
}
