/*
 * Gson model of transaction details; JSON billUniqueId fills uniqueId and plate fills plaque, and
 * absent keys stay as empty strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class TransactionInfoRemoteResponse(
    @SerializedName("billUniqueId")
    val uniqueId: String = "",
    @SerializedName("plate")
    val plaque: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("msisdn")
    val msisdn: String = "",
)
