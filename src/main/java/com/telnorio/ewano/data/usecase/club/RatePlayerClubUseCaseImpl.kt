/*
 * Wraps the club repository's calls for listing all player ratings and for rating a player,
 * re-emitting each repository value through a new cold flow, so nothing runs until it is
 * collected.
 */
package com.telnorio.ewano.data.usecase.club

import com.telnorio.ewano.core.data.repository.club.ClubRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.club.RatePlayerRequest
import com.telnorio.ewano.core.domain.club.RatePlayerClubUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RatePlayerClubUseCaseImpl (

    val clubRepository: ClubRepository

) : RatePlayerClubUseCase {

    override suspend fun getAllPlayersRate() : Flow<*> {
        return flow {
            clubRepository.getAllPlayersRate().collect {
                emit(it)
            }
        }
    }

    override suspend fun ratePlayer(rate: Float, playerId: String) : Flow<*> {
        return flow {
            // The float rate is truncated toward zero by toInt, so 4.9 is sent as 4.
            clubRepository.ratePlayer(RatePlayerRequest(
                rate = rate.toInt(),
                playerId = playerId
            )).collect {
                emit(it)
            }
        }
    }
}
