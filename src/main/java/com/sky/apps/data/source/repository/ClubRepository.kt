/*
 * Exposes the club-related calls of ClubWebService as Kotlin Flows for callers to collect. Most
 * methods share one shape: a cold flow emits ResponseState.Loading, runs one suspend service call,
 * then emits the response passed through responseMapper. If an exception is thrown inside the try,
 * the flow emits an Error built by errorMapper instead. Club-scoped calls first turn either the
 * shared ClubState.clubStatus or a ClubEnum into a club name through the two private mapping
 * overloads. Comments and wallet transactions are paged through Pager instead, which builds a
 * fresh paging source over the same service whenever the list loads or refreshes.
 */
package com.sky.apps.data.source.repository

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.sky.apps.application.ClubEnum
import com.sky.apps.data.apiDataModel.club.AllPlayersRatingResp
import com.sky.apps.data.apiDataModel.club.ClubBalanceResponse
import com.sky.apps.data.apiDataModel.club.ClubDonationReq
import com.sky.apps.data.apiDataModel.club.ClubId
import com.sky.apps.data.apiDataModel.club.ClubRegistrationRes
import com.sky.apps.data.apiDataModel.club.ClubScoreModel
import com.sky.apps.data.apiDataModel.club.ClubSerialRes
import com.sky.apps.data.apiDataModel.club.ClubService
import com.sky.apps.data.apiDataModel.club.CommentsResponseItem
import com.sky.apps.data.apiDataModel.club.DonationStatus
import com.sky.apps.data.apiDataModel.club.DonationSum
import com.sky.apps.data.apiDataModel.club.NewTopPlayers
import com.sky.apps.data.apiDataModel.club.RatePlayerReq
import com.sky.apps.data.apiDataModel.club.RatePlayerResp
import com.sky.apps.data.apiDataModel.club.ReferClubs
import com.sky.apps.data.apiDataModel.club.SubmitCommentRequest
import com.sky.apps.data.apiDataModel.club.SubmitCommentResponse
import com.sky.apps.data.apiDataModel.club.SubmitScoreKeepie
import com.sky.apps.data.apiDataModel.club.SubmitScoreRequest
import com.sky.apps.data.apiDataModel.club.TotalClubsJugglingItem
import com.sky.apps.data.apiDataModel.club.TotalClubsXXXItem
import com.sky.apps.data.apiDataModel.wallet.WalletTransactionRes
import com.sky.apps.data.apiDataModel.wallet.WalletTransactionsRes
import com.sky.apps.data.source.paging.CommentsPagingSource
import com.sky.apps.data.source.paging.TransactionPagingSource
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.remote.webservice.ClubWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.ClubState
import java.util.ArrayList

/**
 * Holds only the injected web service and keeps no state between calls. Each request is built anew
 * whenever a returned flow is collected, so collecting the same flow twice sends the request
 * twice.
 */
class ClubRepository(private val clubWebService: ClubWebService): BaseRepository() {
    /**
     * Uses the fully qualified class name as the log tag for every method here except the two
     * mapping helpers, which log under their own fixed tag.
     */
    private val TAG = ClubRepository::class.java.name

    // Maps the stored club status to the club name used by the API
    private fun getClubNameByClubStatus(clubStatus: Int): String {
        Log.d("ClubUtil", "getClubNameByClubStatus: ")
        // Each status from 3 to 6 picks one club name; for example, status 5 yields "sepahan". Any
        // other value, including 0 or a negative number, goes to the else branch.
        return when (clubStatus) {
            3 -> "esteghlal"
            4 -> "perspolis"
            5 -> "sepahan"
            6 -> "traxtor"
            else -> ""
        }
    }

    // Maps a club enum entry to the club name used by the API
    private fun getClubNameByClubStatus(clubEnum: ClubEnum): String {
        Log.d("ClubUtil", "getClubNameByClubStatus: ")
        // Matches on the enum's ordinal, not on the entry itself, so the result depends on
        // declaration order in ClubEnum. An entry at position 4 yields "perspolis", and inserting
        // or reordering entries before it changes which name is sent.
        return when (clubEnum.ordinal) {
            3 -> "esteghlal"
            4 -> "perspolis"
            5 -> "sepahan"
            6 -> "traxtor"
            else -> ""
        }
    }

    /**
     * Collectors see Loading first, then either the mapped response or an Error. The club comes
     * from the shared state, not from a parameter.
     */
    fun activateClubGift(): Flow<ResponseState<Any>?> = flow{
        try {
            emit(ResponseState.Loading)
            // ClubState.clubStatus is read when the flow is collected, not when this method is
            // called, so a status change made in between is picked up.
            val clubName = getClubNameByClubStatus(ClubState.clubStatus)
            val response = clubWebService.activateClubGift(clubName)
            emit(responseMapper(response))
        }catch (e: Exception){
            Log.e(TAG, "activateClubGift: exception caught: ", e)
            // An exception from the service call is turned into an Error state instead of ending
            // the flow with a failure, so collectors get a value either way.
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    /**
     * Mirrors activateClubGift, with the same state-derived club name but calling the deactivate
     * endpoint.
     */
    fun deActivateClubGift(): Flow<ResponseState<Any>?> = flow{
        try {
            emit(ResponseState.Loading)
            val clubName = getClubNameByClubStatus(ClubState.clubStatus)
            val response = clubWebService.deactivateClubGift(clubName)
            emit(responseMapper(response))
        }catch (e: Exception){
            Log.e(TAG, "deActivateClubGift: exception caught: ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    /**
     * No club name is derived from ClubState here; the request object is forwarded exactly as the
     * caller built it.
     */
    fun donateClub(clubDonationReq: ClubDonationReq): Flow<ResponseState<Any>?> = flow{
        try {
            emit(ResponseState.Loading)
            val response = clubWebService.donateClub(clubDonationReq)
            emit(responseMapper(response))
            Log.d(TAG, "donateClub: ")
        }catch (e: Exception){
            Log.e(TAG, "donateClub: exception caught: ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    /**
     * Reads ClubState at collection time, like the gift calls, and builds both query values before
     * the request is made.
     */
    fun donationSum(): Flow<ResponseState<DonationSum>?> = flow{
        try {
            emit(ResponseState.Loading)
            Log.d(TAG, "donationSum: ")
            // The status filter is the string form of the COMPLETED entry.
            val status = DonationStatus.COMPLETED.toString()
            // The tag is the CLUB transaction tag, one space, then the mapped club name; with
            // clubStatus 6, for instance, the tag ends in " traxtor".
            val tag = "${WalletTransactionRes.TAGS.CLUB} ${getClubNameByClubStatus(ClubState.clubStatus)}"
            val response = clubWebService.getDonationSum(status = status, tag = tag)
            emit(responseMapper(response))
        } catch (e: Exception){
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "donationSum: exception caught: ", e)
        }
    }
    fun getAllPlayersRate(): Flow<ResponseState<AllPlayersRatingResp>?> = flow{
        try {
            emit(ResponseState.Loading)
            val response = clubWebService.getAllPlayersRate()
            emit(responseMapper(response))
            Log.d(TAG, "getAllPlayersRate: ")
        } catch (e: Exception){
            Log.e(TAG, "getAllPlayersRate: ", e)
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    fun getClubBalance(): Flow<ResponseState<ClubBalanceResponse>> = flow{
        try {
            emit(ResponseState.Loading)
            val response = clubWebService.getClubBalance()
            emit(responseMapper(response))
            Log.d(TAG, "getClubBalance: ")
        }catch (e: Exception){
            Log.e(TAG, "getClubBalance: exception caught: ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    /**
     * A null gameId, which is the default, falls back to the club in ClubState. A given ClubEnum
     * overrides that and is mapped by ordinal.
     */
    fun getClubSerial(gameId: ClubEnum?= null): Flow<ResponseState<ClubSerialRes>?> = flow{
        try {
            emit(ResponseState.Loading)
            Log.d(TAG, "getClubSerial: ")
            if (gameId != null){
                val clubName = getClubNameByClubStatus(gameId)
                emit(responseMapper(clubWebService.getClubSerial(clubName)))
            }else{
                val clubName = getClubNameByClubStatus(ClubState.clubStatus)
                emit(responseMapper(clubWebService.getClubSerial(clubName)))
            }
        }catch (e: Exception){
            Log.e(TAG, "getClubSerial: exception caught: ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    /**
     * The club name is sent as given, not mapped from a status. Callers that omit it send the
     * "perspolis" default.
     */
    fun getClubServices(clubName: String = "perspolis"): Flow<ResponseState<ClubService>?> = flow{
        try {
            emit(ResponseState.Loading)
            Log.d(TAG, "getClubServices: ")
            val response = clubWebService.getClubServices(clubName = clubName)
            emit(responseMapper(response))
        } catch (e: Exception){
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "getClubServices: exception caught: ", e)
        }
    }
    /**
     * Every PagingSource built here gets the same pollingId, productId and frequent values. Pages
     * hold 10 items and placeholders are off, so the list grows only as pages arrive.
     */
    fun getComments(pollingId: String, productId: String, frequent: Int): Flow<PagingData<CommentsResponseItem>> {
        // The factory lambda runs each time Pager needs a new source, such as after invalidation.
        // So this log line and a new CommentsPagingSource appear once per refresh rather than once
        // per call.
        return Pager(config = PagingConfig(pageSize = 10, enablePlaceholders = false), pagingSourceFactory = {
            Log.d(TAG, "getComments: ")
            return@Pager CommentsPagingSource(clubWebService, pollingId, productId, frequent)
        }).flow
    }
    fun getReferralUserClubs(): Flow<ResponseState<ReferClubs>?> = flow{
        try {
            emit(ResponseState.Loading)
            val response = clubWebService.getReferClub()
            emit(responseMapper(response))
            Log.d(TAG, "getReferralUserClubs: ")
        }catch (e: Exception){
            Log.e(TAG, "getReferralUserClubs: $e", )
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    /**
     * The code string is forwarded unchanged, as it also is in getTotalScore, setScore and
     * startGame.
     */
    fun getTopTenGamePlayers(code: String): Flow<ResponseState<ArrayList<NewTopPlayers>?>?> = flow{
        try {
            Log.d(TAG, "getTopTenGamePlayers: ")
            emit(ResponseState.Loading)
            val response = clubWebService.getTopTenGamePlayers(code)
            emit(responseMapper(response))
        }catch (e: Exception){
            Log.e(TAG, "getTopTenGamePlayers: exception caught: ", e)
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    /**
     * Failures here are only printed as stack traces, not written through Log, before the Error
     * state is emitted.
     */
    fun getTotalJuggling(): Flow<ResponseState<ArrayList<TotalClubsJugglingItem?>?>?> = flow{
        try {
            emit(ResponseState.Loading)
            val response = clubWebService.getTotalJuggling()
            emit(responseMapper(response))
        }catch (e: Exception){
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    fun getTotalScore(code: String): Flow<ResponseState<ClubScoreModel?>?> = flow{
        try {
            Log.d(TAG, "getTotalScore: ")
            emit(ResponseState.Loading)
            val response = clubWebService.getScore(code)
            emit(responseMapper(response))
        }catch (e: Exception){
            Log.e(TAG, "getTotalScore: exception caught: ", e)
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    /**
     * Has the same shape as getTotalJuggling, but calls getTotalXXXGame and yields
     * TotalClubsXXXItem entries.
     */
    fun getTotalXXX(): Flow<ResponseState<ArrayList<TotalClubsXXXItem?>?>?> = flow{
        try {
            emit(ResponseState.Loading)
            val response = clubWebService.getTotalXXXGame()
            emit(responseMapper(response))
        }catch (e: Exception){
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    /**
     * This log line runs once per call, outside the factory, while a new TransactionPagingSource
     * over startTime and endTime is built for each refresh. The strings are passed on without
     * parsing, so their format is whatever the paging source expects.
     */
    fun getWalletTransactions(startTime: String, endTime: String): Flow<PagingData<WalletTransactionsRes>>{
        Log.d(TAG, "getWalletTransactions: ")
        return Pager(config = PagingConfig(pageSize = 10, enablePlaceholders = false), pagingSourceFactory = {
            return@Pager TransactionPagingSource(clubWebService, startTime, endTime)
        }).flow
    }
    /**
     * clubName is sent raw, as in getClubServices, with no mapping from a status or enum.
     */
    fun likeClub(clubName: String): Flow<ResponseState<Any>?> = flow{
        try {
            Log.d(TAG, "likeClub: ")
            emit(ResponseState.Loading)
            val response = clubWebService.likeClub(clubName)
            emit(responseMapper(response))
        }catch (e: Exception){
            Log.e(TAG, "likeClub: $e")
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    fun ratePlayer(ratePlayerReq: RatePlayerReq): Flow<ResponseState<RatePlayerResp>?> = flow{
        try {
            emit(ResponseState.Loading)
            val response = clubWebService.ratePlayer(ratePlayerReq)
            emit(responseMapper(response))
            Log.d(TAG, "ratePlayer: ")
        }catch (e: Exception){
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "ratePlayer: exception caught: ", e)
        }
    }
    /**
     * Registration takes a ClubEnum, mapped by ordinal, and an OTP code, both sent as named
     * arguments. The shared ClubState is neither read nor written here.
     */
    fun registerClub(otpCode: String, clubEnum: ClubEnum): Flow<ResponseState<ClubRegistrationRes>?> = flow{
        try {
            emit(ResponseState.Loading)
            val clubName = getClubNameByClubStatus(clubEnum)
            val response = clubWebService.registerClub(clubName= clubName, otpCode = otpCode)
            emit(responseMapper(response))
            Log.d(TAG, "registerClub: ")
        }catch (e: Exception){
            Log.e(TAG, "registerClub: ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    /**
     * The raw score is wrapped in a SubmitScoreKeepie and then sent together with code.
     */
    fun setScore(code: String, score: Int): Flow<ResponseState<ClubId?>?> = flow{
        try {
            Log.d(TAG, "setScore: ")
            emit(ResponseState.Loading)
            val iptScore = SubmitScoreKeepie(score)
            val response = clubWebService.setGameScore(code, iptScore)
            emit(responseMapper(response))
        }catch (e: Exception){
            Log.e(TAG, "setScore: exception caught: ", e)
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    /**
     * Yields the same ClubId-typed state as setScore for a given code.
     */
    fun startGame(code: String): Flow<ResponseState<ClubId?>?> = flow{
        try {
            Log.d(TAG, "startGame: ")
            emit(ResponseState.Loading)
            val response = clubWebService.gameStarted(code)
            emit(responseMapper(response))
        }catch (e: Exception){
            Log.e(TAG, "startGame: exception caught: ", e)
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    fun submitComment(submitCommentRequest: SubmitCommentRequest): Flow<ResponseState<SubmitCommentResponse?>?> = flow{
        try {
            emit(ResponseState.Loading)
            val responseMapper = clubWebService.submitComment(submitCommentRequest)
            emit(responseMapper(responseMapper))
            Log.d(TAG, "submitComment: ")
        }catch (e: Exception){
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "submitComment: $e")
        }
    }
    /**
     * Unlike setScore, this takes a club name and a full SubmitScoreRequest rather than a game
     * code and a bare score.
     */
    fun submitScore(clubName: String, submitScoreRequest: SubmitScoreRequest): Flow<ResponseState<Any>?> = flow{
        try {
            emit(ResponseState.Loading)
            val response = clubWebService.submitScore(clubName, submitScoreRequest)
            emit(responseMapper(response))
            Log.d(TAG, "submitScore: ")
        }catch (e: Exception){
            Log.d(TAG, "submitScore: ", e)
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
    /**
     * Counterpart of registerClub, using the same ordinal mapping and OTP code but returning an
     * untyped state.
     */
    fun unregisterClub(otpCode: String, clubEnum: ClubEnum): Flow<ResponseState<Any>?> = flow{
        try {
            emit(ResponseState.Loading)
            val clubName = getClubNameByClubStatus(clubEnum)
            val response = clubWebService.unregisterClub(clubName = clubName, otpCode = otpCode)
            emit(responseMapper(response))
            Log.d(TAG, "unregisterClub: ")
        }catch (e: Exception){
            Log.e(TAG, "unregisterClub: exception caught: ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
}
