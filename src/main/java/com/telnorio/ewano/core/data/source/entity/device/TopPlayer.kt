/*
 * Holds one player's name, role, image string and Float score.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class TopPlayer(
    val playerName: String,
    val playerRole: String,
    val score: Float,
    val playerImage: String
)
