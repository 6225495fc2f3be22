/*
 * Gson model pairing a service code with its balance, read as a Long.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

data class ClubBalanceRemoteResponse(
    @SerializedName("serviceCode")
    val serviceCode: String,
    @SerializedName("balance")
    val balance: Long
)
