/*
 * Immutable card info settings: a status, a title, a badge that may be null, and nested config.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class CardInfoEntity(
    val status: String,
    val badge: BadgeEntity?,
    val title: String,
    val cardInfoConfig: CardInfoConfigEntity
)
