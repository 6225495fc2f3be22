/*
 * Holds game time and prediction deadline as plain strings, both required.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class ClubExtraDataEntity(
    val gameTime: String,
    val maxTimeForPrediction: String
)
