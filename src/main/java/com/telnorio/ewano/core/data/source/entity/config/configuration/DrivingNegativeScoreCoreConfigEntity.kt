/*
 * Immutable holder of a Long wage and an info string, nested as DrivingNegativeScoreEntity's
 * config.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class DrivingNegativeScoreCoreConfigEntity(
    val wage: Long,
    val drivingNegativeScoreInfo: String
)
