/*
 * Sends a club donation request and reads a donation sum filtered by status and tags strings.
 */
package com.telnorio.ewano.core.domain.club

import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubDonationRequest

import kotlinx.coroutines.flow.Flow

interface DonateClubUseCase {
    suspend fun donateClub(clubDonationRequest: ClubDonationRequest): Flow<*>
    suspend fun getDonationSum(
        status: String,
        tags: String
    ): Flow<*>

}
