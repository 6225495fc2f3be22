/*
 * Cash-out submission data: payment id, card owner and an OTP-required flag.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class CashOutSubmitEntity(
	val paymentId: String,
	val cardOwner: String,
	val otpRequired: Boolean
)
