/*
 * Maps each club operation one-to-one onto ClubWebService. Each method returns a cold flow that,
 * when collected, makes the single matching service call, emits its result unchanged, then
 * completes. No response is wrapped, cached or retried here, and nothing catches, so a failing
 * call ends the flow with that exception at the collector. Collecting the same flow twice sends
 * the request twice.
 */
package com.telnorio.ewano.core.data.repository.club

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubDonationRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.club.RatePlayerRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.club.SubmitCommentRequest
import com.telnorio.ewano.core.data.source.remote.webService.ClubWebService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClubRepositoryImpl(
    private val service: ClubWebService, private val dataStoreHelper: DataStoreHelper
) : BaseRepository(), ClubRepository {
    override suspend fun getClubSerial(club: String): Flow<*> = flow { emit(service.getClubSerial(club)) }
    override suspend fun getClubServices(club: String): Flow<*> = flow { emit(service.getClubServices(club = club)) }
    override suspend fun getDonationSum(status: String, tags: String): Flow<*> =
        flow { emit(service.getDonationSum(status, tags)) }
    /**
     * Arguments go by name, so the call stays correct even if the service orders its parameters
     * differently; the startIndex default of 0 comes from the interface.
     */
    override suspend fun getComments(startIndex: Int, pollingId: String, productId: String): Flow<*> =
        flow { emit(service.getComments(startIndex = startIndex, pollingId = pollingId, productId = productId)) }
    override suspend fun getReferClub(): Flow<*> = flow { emit(service.getReferClub()) }
    /**
     * club and code are passed by position, so they must match the order of the service's
     * parameters; unregisterClub below relies on the same order.
     */
    override suspend fun registerClub(club: String, code: String): Flow<*> =
        flow { emit(service.registerClub(club, code)) }

    override suspend fun unregisterClub(club: String, code: String): Flow<*> =
        flow { emit(service.unregisterClub(club, code)) }

    override suspend fun activateClubGift(club: String): Flow<*> =
        flow { emit(service.activateClubGift(club)) }

    override suspend fun deactivateClubGift(club: String): Flow<*> =
        flow { emit(service.deactivateClubGift(club)) }

    override suspend fun getClubBalance(): Flow<*> = flow { emit(service.getClubBalance()) }
    override suspend fun getAllPlayersRate(): Flow<*> = flow { emit(service.getAllPlayersRate()) }
    override suspend fun ratePlayer(ratePlayerRequest: RatePlayerRequest): Flow<*> =
        flow { emit(service.ratePlayer(ratePlayerRequest)) }

    override suspend fun donateClub(clubDonationRequest: ClubDonationRequest): Flow<*> =
        flow { emit(service.donateClub(clubDonationRequest)) }

    override suspend fun likeClub(club: String): Flow<*> = flow { emit(service.likeClub(club)) }
    override suspend fun submitComment(submitCommentRequest: SubmitCommentRequest): Flow<*> =
        flow { emit(service.submitComment(submitCommentRequest)) }

}
