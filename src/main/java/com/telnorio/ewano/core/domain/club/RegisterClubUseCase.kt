/*
 * Registers or unregisters a club by code; both calls accept a nullable ClubEnum alongside the
 * code.
 */
package com.telnorio.ewano.core.domain.club

import com.telnorio.ewano.core.ClubEnum

import kotlinx.coroutines.flow.Flow

interface RegisterClubUseCase {
    suspend fun registerClub(clubEnum: ClubEnum?, code: String): Flow<*>
    suspend fun unregisterClub(clubEnum: ClubEnum?, code: String): Flow<*>
}
