/*
 * Describes a passport configuration: status, optional badge, title and its core settings.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class PassportEntity(
    val status: String,
    val badge: BadgeEntity?,
    val title: String,
    val config: PassportCoreConfigEntity
)
