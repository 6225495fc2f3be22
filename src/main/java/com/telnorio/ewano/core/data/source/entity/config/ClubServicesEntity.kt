/*
 * Groups games table, pointing players and services entities, all non-null.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class ClubServicesEntity(
    val gamesTable: GamesTableEntity,
    val pointingPlayers: PointingPlayersEntity,
    val services: ServicesEntity
)
