/*
 * Immutable player record with a Float score, where no field may be null.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class Player(
    val playerName: String,
    val playerRole: String,
    val score: Float,
    val playerImage: String
)
