/*
 * Describes one credit transaction as Gson reads it from JSON, with each property bound to the key
 * in its SerializedName annotation.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class CreditTransactionsRemoteResponse(
    @SerializedName("amount") val amount: Int,
    @SerializedName("createdts") val createdts: String,
    @SerializedName("description") val description: String,
    @SerializedName("referenceId") val referenceId: String,
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: String?,
)
