/*
 * Pairs a title, a status and nested core settings with a badge; only the badge may be null.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class CardBalanceEntity(
    val title: String,
    val status: String,
    val badge: BadgeEntity?,
    val cardBalanceCoreConfig: CardBalanceCoreConfigEntity
)
