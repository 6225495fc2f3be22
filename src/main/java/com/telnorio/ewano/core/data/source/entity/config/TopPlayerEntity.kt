/*
 * Describes one player's name, role, score and image; @Keep preserves it through code shrinking.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class TopPlayerEntity(
    val playerName: String,
    val playerRole: String,
    val score: Float,
    val playerImage: String
)
