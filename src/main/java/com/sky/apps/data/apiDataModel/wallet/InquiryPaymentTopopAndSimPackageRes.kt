/*
 * Gson-mapped inquiry result for top-up or SIM package payments. It mirrors the general payment
 * result and adds msisdn and rechargeType. rechargeType has no SerializedName, so Gson matches it
 * by its field name.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName
import unnamed.DateTimeSplitter

data class InquiryPaymentTopopAndSimPackageRes(

    @SerializedName("status")
    var status: String = "",

    @SerializedName("amount")
    var amount: String = "",

    @SerializedName("createdts")
    var dateTime : String = "",

    @SerializedName("msisdn")
    var msisdn: String = "",

    var rechargeType: String = "",

    @SerializedName("referenceId")
    var referenceId: String = "",
) {
    fun getPaymentDateTime() : String {
        // An empty timestamp skips splitting and returns the splitter's default value.
        return if (dateTime.isNotEmpty())
            DateTimeSplitter.splitDateTime(dateTime).first + " - " + DateTimeSplitter.splitDateTime(dateTime).second
        else
            DateTimeSplitter.defaultDateTime()
    }

    fun isPaymentSuccess() = status == "COMPLETED"
    /**
     * This is checked apart from COMPLETED. Any other status, such as FAILED, makes both checks
     * return false.
     */
    fun isSubmitted() = status == "SUBMITTED"
}
