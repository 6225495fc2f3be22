/*
 * Gson model of the reply to a QR submission, mapping JSON paymentId onto billPaymentId and
 * flagging static bills.
 */
package com.sky.apps.data.apiDataModel.qr

import com.google.gson.annotations.SerializedName

data class SubmitQrRes(
    @SerializedName("billType")
    var billType: String = "",

    @SerializedName("amount")
    var amount: String = "",

    @SerializedName("billId")
    var billId: String = "",

    @SerializedName("paymentId")
    var billPaymentId: String = "",

    @SerializedName("type")
    var type: String = "",

    @SerializedName("id")
    var id: String = "",

    @SerializedName("provider")
    var provider: String = "",

    @SerializedName("terminalId")
    var terminalId: String = "",

    ) {
    val isBill: Boolean
        get() {
            // Exact, case-sensitive match, so an empty or any other billType makes isBill false.
            return billType == "STATIC"
        }
}
