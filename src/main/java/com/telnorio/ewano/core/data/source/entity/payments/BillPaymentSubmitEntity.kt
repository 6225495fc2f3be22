/*
 * Bill payment submission data; amount is a string defaulting to "0".
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class BillPaymentSubmitEntity(
	var paymentId: String = "",
	var billType: String = "",
	var amount: String = "0"
)
