/*
 * Holds the top-up feature's title, status and core config; unlike RefundEntity, its badge may be
 * null.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class TopUpEntity(
    val title: String,
    val status: String,
    val badge: BadgeEntity?,
    val topUpCoreConfig: TopUpCoreConfigEntity
)
