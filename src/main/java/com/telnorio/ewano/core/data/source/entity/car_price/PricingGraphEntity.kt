/*
 * Holds one pricing-graph point, pairing a price amount with its title.
 */
package com.telnorio.ewano.core.data.source.entity.car_price

data class PricingGraphEntity(
    val price: Long,
    val title: String
)
