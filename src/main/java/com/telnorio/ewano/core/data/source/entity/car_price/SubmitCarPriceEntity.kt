package com.telnorio.ewano.core.data.source.entity.car_price

/**
 * Identifier returned after a car price submission.
 */
data class SubmitCarPriceEntity(
    val submitId: String,
    /** The payment's elements for the gateway step (the invoice screen's NEED_IPG state hands them on). */
    val paymentElements: ArrayList<com.telnorio.ewano.core.data.source.entity.payments.PaymentInfoEntity>? = null
)
