/*
 * Request body for a cash-out to a card, in which Gson writes destinationCardNumber under
 * "destination". amount has no default, so it must always be passed, while paymentType and
 * orderType default to fixed refund values.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class CashoutSubmitReq(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("amount")
    var amount: Long,
    @SerializedName("destination")
    var destinationCardNumber: String = "",
    @SerializedName("paymentType")
    var paymentType: String = "REFUND",
    @SerializedName("orderType")
    var orderType: String = "CARD_REFUND",
    @SerializedName("description")
    var description: String = ""
)
