/*
 * Holds one bank card transaction as Gson parses it from JSON, with each wire key mapped to a
 * property through @SerializedName. Every property has a default, so keys missing from the payload
 * leave empty strings, zero, false or an empty TransactionInfoRemoteResponse.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class BankCardsTransactionRemoteResponse(
    @SerializedName("amount")
    val amount: Long = 0,
    @SerializedName("class")
    val classX: String = "",
    @SerializedName("clientId")
    val clientId: String = "",
    @SerializedName("createdts")
    val createdts: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("orderId")
    var orderId: String = "",
    @SerializedName("orderType")
    val orderType: String = "",
    @SerializedName("paymentType")
    val paymentType: String = "",
    @SerializedName("billType")
    val billType: String = "",
    @SerializedName("referenceId")
    val referenceId: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("transactionPaymentType")
    var transactionPaymentType: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("transactionInfo")
    var transactionInfo: TransactionInfoRemoteResponse = TransactionInfoRemoteResponse(),
    @SerializedName("ts")
    val ts: String = "",
    @SerializedName("destination")
    var destinationCard: String = "",
    @SerializedName("maskedSourcePan")
    var sourceCard: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("alias")
    var alias: String = "",
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("billId")
    var billId: String = "",
    @SerializedName("billPaymentId")
    var billPaymentId: String = "",
    @SerializedName("tags")
    var BankTag: String = "",
    var showDetails: Boolean = false,
    var isLoadingBlock: Boolean = false,
    var showLoading: Boolean = false
)
