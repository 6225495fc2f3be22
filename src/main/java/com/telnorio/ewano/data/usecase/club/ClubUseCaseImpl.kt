/*
 * Wraps ClubRepository calls for club services, balance, serials, referral and likes, and takes
 * club names from ClubEnumUseCase where the caller gives none. getPercentageClub sends three
 * serial requests and folds their combined states into one list of serial numbers.
 */
package com.telnorio.ewano.data.usecase.club

import com.telnorio.ewano.core.ClubEnum
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.club.ClubRepository
import com.telnorio.ewano.core.data.source.entity.club.ClubSerialEntity
import com.telnorio.ewano.core.domain.club.ClubEnumUseCase
import com.telnorio.ewano.core.domain.club.ClubUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class ClubUseCaseImpl(
    private val clubRepository: ClubRepository,
    private val clubEnumUseCase: ClubEnumUseCase
) : ClubUseCase {
    override suspend fun getClubServices(club: String) =
        clubRepository.getClubServices(club)

    override suspend fun getClubBalance() =
        clubRepository.getClubBalance()

    /**
     * A null clubEnum means the club fixed in ClubEnumUseCase is used; any other value goes
     * through the overload, so clubs without a name mapping get its else literal.
     */
    override suspend fun getClubSerial(clubEnum: ClubEnum?): Flow<Any?> {
        return if (clubEnum != null)
            clubRepository.getClubSerial(
                clubEnumUseCase.getClubNameByClubStatus(clubEnum)
            )
        else
            clubRepository.getClubSerial(
                clubEnumUseCase.getClubNameByClubStatus()
            )
    }

    // Emits the club serials once every request succeeded, or an empty list once all of them failed
    override suspend fun getPercentageClub(): Flow<Any> = flow {
        // The list is created once per collection and shared by every combine round; its order is
        // esteghlal, perspolis, sepahan, matching the three sources.
        val list = mutableListOf<Int>()
        // combine waits until each source has emitted once, then reruns the lambda whenever any
        // source emits. Rounds with mixed states, such as one source still loading, emit nothing.
        // Each element is cast to ResponseState, so a source that emits anything else throws
        // ClassCastException.
        combine(
            listOf(
                clubRepository.getClubSerial("esteghlal"),
                clubRepository.getClubSerial("perspolis"),
                clubRepository.getClubSerial("sepahan")
            )
        ) { results: Array<Any?> ->
            val states = results.map { it as ResponseState<*> }
            if (states.all { clubSerialEntity -> clubSerialEntity is ResponseState.Success<*> }) {
                // A null entity or a null serial becomes -1, so a success without data still fills
                // its slot.
                list.add((states[0].data as ClubSerialEntity?)?.serial?.toInt() ?: -1)
                list.add((states[1].data as ClubSerialEntity?)?.serial?.toInt() ?: -1)
                list.add((states[2].data as ClubSerialEntity?)?.serial?.toInt() ?: -1)
                emit(list)
            } else if (states.all { clubSerialEntity -> clubSerialEntity is ResponseState.Error<*> }) {
                emit(listOf<Int>())
            }
        }.collect()
    }

    override suspend fun getReferClub() =
        clubRepository.getReferClub()

    /**
     * Sends the enum's toString in lowercase rather than the name mapping, so the key depends on
     * ClubEnum's string form.
     */
    override suspend fun likeClub() =
        clubRepository.likeClub(
            clubEnumUseCase.getClubEnum().toString().lowercase()
        )
}
