/*
 * Carries two optional time values, stored as strings rather than numbers.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class ExtraData(
    val gameTime:String?,
    val maxTimeForPrediction:String?,
)
