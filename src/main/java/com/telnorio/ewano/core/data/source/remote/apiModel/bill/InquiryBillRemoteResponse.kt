/*
 * Holds a bill inquiry reply decoded with Gson, where each SerializedName key maps a JSON name
 * onto the property below it.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import com.google.gson.annotations.SerializedName

/**
 * Amounts and ids are kept as strings, and the hot-prefixed fields sit beside the plain ones. Only
 * dueDate, message and mno are nullable, and they default to null.
 */
data class InquiryBillRemoteResponse(
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("hotAmount")
    var hotAmount: String = "",
    @SerializedName("billId")
    var billId: String = "",
    @SerializedName("hotBillId")
    var hotBillId: String = "",
    @SerializedName("hotPaymentId")
    var hotPaymentId: String = "",
    @SerializedName("payId")
    var payId: String = "",
    @SerializedName("plate_number")
    var carPlaque: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("fine_list")
    var carViolations: ArrayList<CardViolationRemoteResponse> = ArrayList(),
    @SerializedName("dueDate")
    var dueDate: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("mno")
    var mno : String? =  null
)
