/*
 * Carries the fields of a card payment submission, which Gson writes under the JSON keys named in
 * each SerializedName annotation.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.mpg

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string or zero, so unset values are still serialized; note that
 * the property cardId goes out under the key id.
 */
data class PaymentByCardSubmitRemoteRequest(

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
    var billPaymentId: String = "",
)
