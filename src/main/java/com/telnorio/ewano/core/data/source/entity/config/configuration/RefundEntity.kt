/*
 * Holds a refund feature's title, status and required badge together with its core refund
 * configuration.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class RefundEntity(
    val title: String,
    val status: String,
    val badge: BadgeEntity,
    val refundCoreConfig: RefundCoreConfigEntity
)
