/*
 * Groups status, title and an optional badge with the wage config; badge is the only nullable
 * field.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class DrivingNegativeScoreEntity(
    val status: String,
    val badge: BadgeEntity?,
    val title:String,
    val config: DrivingNegativeScoreCoreConfigEntity
)
