/*
 * Declares the club operations. Each is a suspend function returning Flow<*>, and registerClub and
 * unregisterClub take the club plus a code.
 */
package com.telnorio.ewano.core.data.repository.club

import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubDonationRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.club.RatePlayerRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.club.SubmitCommentRequest

import kotlinx.coroutines.flow.Flow

interface ClubRepository {
    suspend fun getClubSerial(club: String): Flow<*>
    suspend fun getClubServices(club: String): Flow<*>
    suspend fun activateClubGift(club: String): Flow<*>
    suspend fun deactivateClubGift(club: String): Flow<*>
    suspend fun getClubBalance(): Flow<*>
    suspend fun getDonationSum(status: String, tags: String): Flow<*>
    suspend fun getAllPlayersRate(): Flow<*>
    suspend fun ratePlayer(ratePlayerRequest: RatePlayerRequest): Flow<*>
    suspend fun donateClub(clubDonationRequest: ClubDonationRequest): Flow<*>
    suspend fun likeClub(club: String): Flow<*>
    /**
     * startIndex defaults to 0. Kotlin overrides reuse the interface's default, so
     * getComments(pollingId = p, productId = q) on the implementation also starts at 0.
     */
    suspend fun getComments(startIndex: Int = 0, pollingId: String, productId: String): Flow<*>
    suspend fun getReferClub(): Flow<*>
    suspend fun submitComment(submitCommentRequest: SubmitCommentRequest): Flow<*>
    suspend fun registerClub(club: String, code: String): Flow<*>
    suspend fun unregisterClub(club: String, code: String): Flow<*>

}
