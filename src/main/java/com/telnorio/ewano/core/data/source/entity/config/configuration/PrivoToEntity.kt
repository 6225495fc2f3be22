/*
 * Immutable config entry with title, status, an optional badge and gift card core settings.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class PrivoToEntity(
    val title: String,
    val status: String,
    val badge: BadgeEntity?,
    val giftCardCoreConfig: GiftCardCoreConfigEntity
)
