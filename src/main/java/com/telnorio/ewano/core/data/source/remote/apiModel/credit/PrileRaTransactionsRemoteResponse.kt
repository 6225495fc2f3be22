/*
 * Gson maps one JSON transaction record onto these fields, and only the three order fields are
 * nullable.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class PrileRaTransactionsRemoteResponse(
    @SerializedName("class") val clazz: String,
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
    @SerializedName("createdts") val createdAt: String,
    @SerializedName("updater") val updater: String,
    @SerializedName("updatedts") val updatedAt: String,
    @SerializedName("visibleReceipt") val visibleReceipt: Boolean,
)
