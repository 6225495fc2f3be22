/*
 * Reads all players' rates and rates one player with a Float.
 */
package com.telnorio.ewano.core.domain.club

import kotlinx.coroutines.flow.Flow

interface RatePlayerClubUseCase {
    suspend fun getAllPlayersRate(): Flow<*>
    suspend fun ratePlayer(rate: Float, playerId: String): Flow<*>
}
