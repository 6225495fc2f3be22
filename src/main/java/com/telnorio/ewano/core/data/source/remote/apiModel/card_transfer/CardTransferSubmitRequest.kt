/*
 * Gson turns this into the submit request JSON: the card number goes out under the key
 * destination, paymentType and orderType default to TRANSFER, and orderId stays null unless it is
 * set.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.card_transfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardTransferSubmitRequest(
    @SerializedName("id") var id: String = "",
    @SerializedName("amount") var amount: Long = 0,
    @SerializedName("pin") var pin: String = "",
    @SerializedName("cvv2") var cvv2: String = "",
    @SerializedName("destination") var destinationCardNumber: String = "",
    @SerializedName("paymentType") var paymentType: String = "TRANSFER",
    @SerializedName("description") var description: String = "",
    @SerializedName("orderId") var orderId: String? = null,
    @SerializedName("orderType") var orderType: String = "TRANSFER"
)
