/*
 * Card transfer settings: a title, a status, a badge that may be null, and core transfer
 * configuration.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class CardTransferEntity(
    val title: String,
    val status: String,
    val badge: BadgeEntity?,
    val cardTransferCoreConfig: CardTransferCoreConfigEntity
)
