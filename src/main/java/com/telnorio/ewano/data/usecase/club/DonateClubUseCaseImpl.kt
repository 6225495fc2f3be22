/*
 * Forwards club donation requests and donation-sum queries to ClubRepository without changes.
 * Status and tags go through exactly as the caller gives them, so any validation or formatting
 * belongs to the caller or the repository.
 */
package com.telnorio.ewano.data.usecase.club

import com.telnorio.ewano.core.data.repository.club.ClubRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubDonationRequest
import com.telnorio.ewano.core.domain.club.DonateClubUseCase

class DonateClubUseCaseImpl(private val clubRepository: ClubRepository) :
    DonateClubUseCase {
    override suspend fun donateClub(clubDonationRequest: ClubDonationRequest) =
        clubRepository.donateClub(clubDonationRequest)

    override suspend fun getDonationSum(status: String, tags: String) =
        clubRepository.getDonationSum(status, tags)
}
