/*
 * Gson-mapped payment inquiry result whose methods format the creation timestamp for display and
 * read success from the status text.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName
import unnamed.DateTimeSplitter

data class InquiryPaymentRes(

	@SerializedName("status")
	var status: String = "",

	@SerializedName("amount")
	var amount: String = "",

	@SerializedName("paymentType")
	var paymentType: String = "",

	@SerializedName("orderType")
	var orderType: String = "",

	@SerializedName("referenceId")
	var referenceId: String = "",

	@SerializedName("createdts")
	var dateTime : String = ""
) {
	fun getPaymentDateTime() : String {
		return if (dateTime.isNotEmpty())
			// The timestamp is split twice and the two parts are joined with " - ". An empty
			// timestamp falls back to the splitter's default value.
			DateTimeSplitter.splitDateTime(dateTime).first + " - " + DateTimeSplitter.splitDateTime(dateTime).second
		else
			DateTimeSplitter.defaultDateTime()
	}

	/**
	 * Only the exact, case-sensitive status COMPLETED counts as success.
	 */
	fun isPaymentSuccess() = status == "COMPLETED"
}
