/*
 * Holds a bill payment inquiry result as Gson reads it, keeping every value as a string that stays
 * empty when its key is absent.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import com.google.gson.annotations.SerializedName

/**
 * The JSON key createdts fills dateTime.
 */
data class BillPaymentInquiryRemoteResponse(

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
