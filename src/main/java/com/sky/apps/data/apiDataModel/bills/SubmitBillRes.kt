/*
 * Gson response model for a submitted bill; amount arrives as text and defaults to "0".
 */
package com.sky.apps.data.apiDataModel.bills

import com.google.gson.annotations.SerializedName

data class SubmitBillRes(
    @SerializedName("paymentId") var paymentId: String = "",
    @SerializedName("type") var billType: String = "",
    @SerializedName("amount") var amount: String = "0") {
}
