/*
 * Suspending club reads and a like action, each returning a star-projected Flow.
 */
package com.telnorio.ewano.core.domain.club

import com.telnorio.ewano.core.ClubEnum

import kotlinx.coroutines.flow.Flow

interface ClubUseCase {
    suspend fun getClubServices(club: String): Flow<*>
    suspend fun getReferClub(): Flow<*>
    suspend fun likeClub(): Flow<*>
    suspend fun getPercentageClub(): Flow<*>
    suspend fun getClubBalance(): Flow<*>
    /**
     * clubEnum defaults to null, so callers may leave it out.
     */
    suspend fun getClubSerial(clubEnum: ClubEnum? = null): Flow<*>

}
