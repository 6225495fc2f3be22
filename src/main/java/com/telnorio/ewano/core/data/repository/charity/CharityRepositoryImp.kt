/*
 * Serves charity data from two sources. Network calls run inside cold flows that hand the
 * repository and the call's arguments to the Y1 continuation objects, which emit into the
 * collector. Favorites are read from the profile kept by DataStoreHelper, with no network call.
 * Calling a suspend method here only builds the flow; the request starts when the flow is
 * collected and repeats on every collection.
 */
package com.telnorio.ewano.core.data.repository.charity

import Y1.AllCharitiesContinuation
import Y1.CharityCategoryContinuation
import Y1.ParticipateInCharityContinuation
import Y1.ParticipateTransactionContinuation
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.profile.CharityFavoriteEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateReq
import com.telnorio.ewano.core.data.source.remote.webService.CharityWebService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import java.util.ArrayList

class CharityRepositoryImp(
    val charityWebService: CharityWebService,
    private val dataStoreHelper: DataStoreHelper
) : BaseRepository(), CharityRepository {

    private val TAG = "CharityRepositoryImp"

    override suspend fun getAllCharities(): Flow<*> {
        return flow { AllCharitiesContinuation(this@CharityRepositoryImp)(this) }
    }

    override suspend fun participate(
        id: String, charityParticipateReq: CharityParticipateReq, usedBalances: ArrayList<String>
    ): Flow<*> {

        // the selected balances travel inside the request body
        return flow {
            ParticipateInCharityContinuation(charityParticipateReq, usedBalances, this@CharityRepositoryImp, id)(this)
        }
    }

    override suspend fun getParticipateTransactionInfo(
        charityId: String, transactionId: String
    ): Flow<*> {
        return flow {
            ParticipateTransactionContinuation(this@CharityRepositoryImp, charityId, transactionId)(this)
        }
    }

    override suspend fun getCharityCategory(id: String): Flow<*> {
        return flow { CharityCategoryContinuation(this@CharityRepositoryImp, id)(this) }
    }

    /**
     * Reads whatever profile DataStoreHelper returns at call time, so favorites reflect the last
     * stored profile, not a fresh server answer.
     */
    override fun getCharityFavorites(): ArrayList<CharityFavoriteEntity> {
        return dataStoreHelper.getProfile().attributes.charityFavoriteEntity
    }
}
