/*
 * Forms the Gson request body for a cash-out sent to a card number; unless the caller overrides
 * them, the type fields mark it as a card refund.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.cashOut

import com.google.gson.annotations.SerializedName

data class CashOutSubmitRequestByDestination (
    @SerializedName("amount")
    var amount: Long,

    @SerializedName("destination")
    var destinationCardNumber: String = "",

    @SerializedName("paymentType")
    var paymentType: String = "REFUND",

    @SerializedName("orderType")
    var orderType: String = "CARD_REFUND",

    @SerializedName("description")
    var description: String = "",


)
