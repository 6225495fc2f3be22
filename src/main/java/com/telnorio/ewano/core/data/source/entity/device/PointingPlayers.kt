/*
 * Pairs a list of Player entries with a separate list of TopPlayer entries.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class PointingPlayers(
    val players: ArrayList<Player>,
    val top:  ArrayList<TopPlayer>
)
