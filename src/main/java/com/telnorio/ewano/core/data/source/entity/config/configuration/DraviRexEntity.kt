/*
 * Wraps the nested core settings with a status, a title and a nullable badge.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class DraviRexEntity(
    val status: String,
    val badge: BadgeEntity?,
    val title: String,
    val draviRexConfig: DraviRexCoreConfigEntity
)
