/*
 * Holds one wallet transaction's details as parsed from a JSON response, with each property bound
 * to its JSON key through Gson's SerializedName. Nested models carry the balance transactions, the
 * order transaction, banners, gift card details and invoice data. Several keys are renamed on the
 * Kotlin side, for example "class" becomes classX and "data" becomes invoiceData.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can call.
 * A key absent from the JSON then keeps its default: lists start empty, most fields start null,
 * and clientTitle starts as an empty string.
 */
data class WalletTransactionDetailsRemoteResponse(
    @SerializedName("balanceTransactions") val walletBalanceTransactionRemoteResponses: List<WalletBalanceTransactionRemoteResponse>? = ArrayList(),
    @SerializedName("balanceType") val balanceType: String? = null,
    @SerializedName("class") val classX: String? = null,
    @SerializedName("createdts") val createdts: String? = null,
    @SerializedName("creator") val creator: String? = null,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("orderSystem") val orderSystem: String? = null,
    @SerializedName("orderTransaction") val orderTransaction: WalletOrderTransactionRemoteResponse? = null,
    @SerializedName("orderType") val orderType: String? = null,
    @SerializedName("requestId") val requestId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("banner") val banner: List<BalanceTransactionBannerRemoteResponse>? = ArrayList(),
    @SerializedName("title") val title: String? = null,
    @SerializedName("shareContent") val shareContent: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("updatedts") val updatedts: String? = null,
    @SerializedName("updater") val updater: String? = null,
    @SerializedName("value") val value: Int? = null,
    @SerializedName("details") val giftCardDetails: GiftCardDetailsRemoteResponse? = null,
    @SerializedName("data") val invoiceData: List<InvoiceDataRemoteResponse>? = ArrayList(),
    @SerializedName("clientTitle") val clientTitle: String = ""
)
