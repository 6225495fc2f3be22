/*
 * Holds a car price entry's title, status and required config; only badge may be null.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class CarPriceEntity(
    val status: String,
    val badge: BadgeEntity?,
    val title: String,
    val config: CarPriceCoreConfigEntity
)
