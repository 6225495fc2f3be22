/*
 * Holds one operator-bill configuration entry: a title, a status string, an optional badge and its
 * core config.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

/**
 * Only badge may be null; the other three fields must be given at construction.
 */
data class OperatorBillEntity(
    val title: String,
    val status: String,
    val badge: BadgeEntity?,
    val operatorBillCoreConfig: OperatorBillCoreConfigEntity
)
