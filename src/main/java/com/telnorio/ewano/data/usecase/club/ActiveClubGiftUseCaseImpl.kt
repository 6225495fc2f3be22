/*
 * Activates or deactivates the club gift in the repository for the club named by ClubEnumUseCase's
 * no-argument getClubNameByClubStatus. Neither method takes a club argument, so both target
 * whatever club that call names.
 */
package com.telnorio.ewano.data.usecase.club

import com.telnorio.ewano.core.data.repository.club.ClubRepository
import com.telnorio.ewano.core.domain.club.ActiveClubGiftUseCase
import com.telnorio.ewano.core.domain.club.ClubEnumUseCase

class ActiveClubGiftUseCaseImpl(
    private val clubRepository: ClubRepository,
    private val clubEnumUseCase: ClubEnumUseCase
) : ActiveClubGiftUseCase {
    override suspend fun activateClubGift() = clubRepository.activateClubGift(
        clubEnumUseCase.getClubNameByClubStatus()
    )

    override suspend fun deactivateClubGift() = clubRepository.deactivateClubGift(
        clubEnumUseCase.getClubNameByClubStatus()
    )
}
