/*
 * Groups two mutable lists, players and top, and both are required.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class PointingPlayersEntity(
    val players: ArrayList<PlayerEntity>,
    val top: ArrayList<TopPlayerEntity>
)
