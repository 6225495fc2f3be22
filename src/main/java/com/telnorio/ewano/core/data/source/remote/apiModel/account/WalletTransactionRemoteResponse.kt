/*
 * Holds one wallet transaction read by Gson from a remote JSON response, with each property bound
 * to its JSON key by SerializedName. Values are kept as received, mostly as strings, and the
 * nested transactionInfo object becomes a TransactionInfoRemoteResponse.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * that Gson can use, and keys missing from the JSON keep their defaults. Several property names
 * differ from their keys, such as class to classX and value to amount, so renaming a property
 * leaves parsing unchanged, but editing a SerializedName breaks it.
 */
data class WalletTransactionRemoteResponse(
    @SerializedName("accountId")
    val accountId: String = "",
    @SerializedName("balanceType")
    val balanceType: String = "",
    @SerializedName("class")
    val classX: String = "",
    @SerializedName("clientTitle")
    val clientTitle: String = "",
    @SerializedName("createdts")
    val createdts: String = "",
    @SerializedName("creator")
    val creator: String? = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("orderId")
    val orderId: String = "",
    @SerializedName("orderSystem")
    val orderSystem: String = "",
    @SerializedName("orderType")
    val orderType: String = "",
    @SerializedName("billType")
    val billType: String = "",
    @SerializedName("destination")
    var destinationCard: String = "",
    @SerializedName("maskedSourcePan")
    var sourceCard: String = "",
    @SerializedName("paymentType")
    val paymentType: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("value")
    var amount: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("updatedts")
    val updatedts: String = "",
    @SerializedName("updater")
    val updater: String = "",
    @SerializedName("billId")
    var billId: String = "",
    @SerializedName("transactionInfo")
    var transactionInfoRemoteResponse: TransactionInfoRemoteResponse = TransactionInfoRemoteResponse(),
    @SerializedName("billPaymentId")
    var billPaymentId: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("alias")
    var alias: String = "",
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("tags")
    var walletTag: String = "",
    @SerializedName("visibleReceipt")
    var visibleReceipt: Boolean=false
)
