/*
 * Gson builds a violation bill payment request from this class. @field: puts each key on the
 * backing field, which is where Gson reads it. Every field has a default.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BillPaymentSubmitViolationRemoteRequest(

	@field:SerializedName("billId")
	val billId: String = "",

	@field:SerializedName("orderId")
	val orderId: String = "",

	@field:SerializedName("transactionInfo")
	val transactionInfoRemoteResponseResp: TransactionInfoViolationRemoteResponse = TransactionInfoViolationRemoteResponse(),

	@field:SerializedName("payId")
	val payId: String = ""

) : Serializable
