/*
 * Holds a bill service's title, status and required core config; only badge may be null.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class BillServiceEntity(
    val title: String,
    val status: String,
    val badge: BadgeEntity?,
    val billServiceCoreConfig: BillServiceCoreConfigEntity
)
