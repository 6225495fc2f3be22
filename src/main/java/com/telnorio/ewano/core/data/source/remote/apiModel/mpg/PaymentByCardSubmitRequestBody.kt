/*
 * Holds the JSON body Gson sends to submit a card payment; each field defaults to an empty string
 * or zero, so callers set only what applies.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.mpg

import com.google.gson.annotations.SerializedName

/**
 * Only cardId differs from its JSON key, going out as "id".
 */
data class PaymentByCardSubmitRequestBody(
    @SerializedName("id")
    var cardId: String = "",

    @SerializedName("amount")
    var amount: Long = 0,

    @SerializedName("pin")
    var pin: String = "",

    @SerializedName("cvv2")
    var cvv2: String = "",

    @SerializedName("paymentType")
    var paymentType: String = "",

    @SerializedName("orderType")
    var orderType: String = "",

    @SerializedName("orderId")
    var orderId: String = "",

    @SerializedName("description")
    var description: String = "",

    @SerializedName("billId")
    var billId: String = "",

    @SerializedName("billPaymentId")
    var billPaymentId: String = ""
)
