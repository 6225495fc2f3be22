/*
 * Registers or unregisters with a club by mapping the nullable club enum to a club name and
 * handing it, with the code, to the repository, whose flow is returned as is.
 */
package com.telnorio.ewano.data.usecase.club

import com.telnorio.ewano.core.ClubEnum
import com.telnorio.ewano.core.data.repository.club.ClubRepository
import com.telnorio.ewano.core.domain.club.ClubEnumUseCase
import com.telnorio.ewano.core.domain.club.RegisterClubUseCase
import kotlinx.coroutines.flow.Flow

class RegisterClubUseCaseImpl(
    private val clubRepository: ClubRepository,
    private val clubEnumUseCase: ClubEnumUseCase
) : RegisterClubUseCase {

    override suspend fun registerClub(clubEnum: ClubEnum?, code: String): Flow<*> {
        // The name lookup runs during this call, before the returned flow is collected.
        return clubRepository.registerClub(
            club = clubEnumUseCase.getClubNameByClubStatus(clubEnum),
            code = code
        )
    }

    override suspend fun unregisterClub(clubEnum: ClubEnum?, code: String): Flow<*> {
        return clubRepository.unregisterClub(
            club = clubEnumUseCase.getClubNameByClubStatus(clubEnum),
            code = code
        )
    }
}
