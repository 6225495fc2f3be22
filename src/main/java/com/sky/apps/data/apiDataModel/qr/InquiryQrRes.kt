/*
 * Gson model of a QR payment inquiry, mapping JSON createdts to dateTime and deriving a display
 * timestamp and a success flag.
 */
package com.sky.apps.data.apiDataModel.qr

import com.google.gson.annotations.SerializedName

import unnamed.PaymentDateFormatter

data class InquiryQrRes(

    @SerializedName("status")
    var status: String = "",

    @SerializedName("provider")
    var provider: String = "",

    @SerializedName("amount")
    var amount: String = "",

    @SerializedName("createdts")
    var dateTime: String = "",

    @SerializedName("referenceId")
    var referenceId: String = ""

) {
    val paymentDateTime: String
        get() {
            // A non-empty timestamp is shown as the two parts from splitDateTime joined by " - ";
            // an empty one shows the current date and time instead.
            return if (dateTime.isNotEmpty()) {
                PaymentDateFormatter.splitDateTime(dateTime).first + " - " + PaymentDateFormatter.splitDateTime(dateTime).second
            } else {
                PaymentDateFormatter.currentDateTime()
            }
        }

    val isPaymentSuccess: Boolean
        get() {
            // Exact, case-sensitive match, so an empty or any other status counts as failure.
            return status == "COMPLETED"
        }
}
