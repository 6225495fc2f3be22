/*
 * Gson model of one used balance: its balanceId, its title, and the JSON value key as a Long.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class UsedBalancesRemoteResponse(
    @SerializedName("balanceId")
    val balanceId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: Long
)
