/*
 * Gson-mapped payment record holding status, amount, payment and order types, a reference id and a
 * timestamp, all kept as strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.payments_inquiry

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string, and amount and dateTime stay unparsed text; createdts is
 * renamed to dateTime here.
 */
data class PaymentsFinalInquiryRemoteResponse(
    @SerializedName("status")
    var status: String = "",
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("paymentType")
    var paymentType: String = "",
    @SerializedName("orderType")
    var orderType: String = "",
    @SerializedName("referenceId")
    var referenceId: String = "",
    @SerializedName("createdts")
    var dateTime: String = "",
)
