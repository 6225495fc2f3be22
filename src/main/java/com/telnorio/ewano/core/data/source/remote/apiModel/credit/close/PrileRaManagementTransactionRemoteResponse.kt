/*
 * Gson model for one transaction record, with each property filled from the JSON key named in its
 * @SerializedName. Only the three order fields are nullable with null defaults, so Kotlin callers
 * must handle them being absent.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit.close

import com.google.gson.annotations.SerializedName

data class PrileRaManagementTransactionRemoteResponse(
    @SerializedName("class") val tClass: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("paymentType") val paymentType: String,
    @SerializedName("id") val id: String,
    @SerializedName("accountId") val accountId: String,
    @SerializedName("requestId") val requestId: String,
    @SerializedName("clientId") val clientId: String,
    @SerializedName("type") val type: String,
    @SerializedName("balanceId") val balanceId: String,
    @SerializedName("value") val value: Long,
    @SerializedName("orderType") val orderType: String? = null,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("orderSystem") val orderSystem: String? = null,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: String,
    @SerializedName("creator") val creator: String,
    @SerializedName("createdts") val createdts: String,
    @SerializedName("updater") val updater: String,
    @SerializedName("updatedts") val updatedts: String
)
