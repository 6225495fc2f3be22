/*
 * Immutable player record with a Float score, and @Keep keeps it from shrinking and renaming.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class PlayerEntity(
    val playerName: String,
    val playerRole: String,
    val score: Float,
    val playerImage: String
)
