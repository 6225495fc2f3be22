/*
 * Gson model of a calculated amount, holding a list of used balances and the remaining value as a
 * Long.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CalculateAmountRemoteResponse(
    @SerializedName("balances")
    val balances: ArrayList<UsedBalancesRemoteResponse>,
    @SerializedName("remain")
    val remain: Long
)
