package com.telnorio.ewano.core.data.source.entity.car_price

import java.util.ArrayList

/**
 * Carries an id, three Long price values and a list of PricingGraphEntity items.
 */
data class ConfirmCarPriceEntity(
    val id: String,
    val highExpertisePrice: Long,
    val lowExpertisePrice: Long,
    val expertisePrice: Long,
    val pricingGraph: ArrayList<PricingGraphEntity>
)
