/*
 * Gson reads the payment reply into this class; the JSON key "type" fills billType, and amount is
 * a string that defaults to "0".
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import com.google.gson.annotations.SerializedName

data class BillPaymentSubmitRemoteResponse(
        @SerializedName("paymentId") var paymentId: String = "",
        @SerializedName("type") var billType: String = "",
        @SerializedName("amount") var amount: String = "0"
)
