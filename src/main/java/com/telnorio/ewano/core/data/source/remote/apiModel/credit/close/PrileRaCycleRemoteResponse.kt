/*
 * Gson model of one cycle: its title, two flags, an optional ownership block, a credit summary, a
 * payment button and a transaction list, each nested object mapped by its own model.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit.close

import com.google.gson.annotations.SerializedName

/**
 * Only ownership is nullable and has a default; every other property is non-null and must be
 * supplied.
 */
data class PrileRaCycleRemoteResponse(
    @SerializedName("cycleTitle") val cycleTitle: String,
    @SerializedName("org") val org: Boolean,
    @SerializedName("userCancelSupported") val userCancelSupported: Boolean,
    @SerializedName("ownership") val ownership: PrileRaOwnershipRemoteResponse? = null,
    @SerializedName("credit") val credit: PrileRaSummaryRemoteResponse,
    @SerializedName("paymentButton") val paymentButton: PaymentButtonRemoteResponse,
    @SerializedName("transactions") val transactions: List<PrileRaManagementTransactionRemoteResponse>,
)
