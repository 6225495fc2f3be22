/*
 * Holds only a status, a title and a nullable badge, with no nested settings.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class EvriNexEntity(
    val status: String,
    val badge: BadgeEntity?,
    val title: String
)
