/*
 * Holds one wallet order transaction as Gson reads it from JSON, with each @SerializedName binding
 * a property to its JSON key. The nested objects under packageInfo, transactionInfo and info are
 * read into their own model types alongside the flat fields.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves null, and
 * callers must check each value before use. The JSON key "items" fills giftTransactionItem, which
 * is a single object and not a list. Timestamps createdts and updatedts stay as raw strings.
 */
data class OrderTransaction(
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("clientId")
    val clientId: String? = null,
    @SerializedName("createdts")
    val createdts: String? = null,
    @SerializedName("mno")
    val mno: String? = null,
    @SerializedName("msisdn")
    val msisdn: String? = null,
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("rechargeType")
    val rechargeType: String? = null,
    @SerializedName("referenceId")
    val referenceId: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("transactionType")
    val transactionType: String? = null,
    @SerializedName("updatedts")
    val updatedts: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("billType")
    val billType: String? = null,
    @SerializedName("billId")
    val billId: String? = null,
    @SerializedName("billPaymentId")
    val billPaymentId: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("packageInfo")
    val packageInfo: PackageInfo? = null,
    @SerializedName("transactionInfo")
    val transactionInfo: TransactionInfo? = null,
    @SerializedName("info")
    val info: OrderTransactionInfo? = null,
    @SerializedName("items")
    val giftTransactionItem: GiftTransactionItem? = null
)
