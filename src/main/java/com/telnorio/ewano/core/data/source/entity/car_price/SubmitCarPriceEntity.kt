package com.telnorio.ewano.core.data.source.entity.car_price

/**
 * Identifier returned after a car price submission.
 */
data class SubmitCarPriceEntity(
    val submitId: String
)
