/*
 * Holds a count, a sum and a list of player rates, any of which may be null.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class AllPlayersRatingEntity(
    val count: Int?,
    val playerRates: List<PlayerRateEntity>?,
    val sum: Int?
)
