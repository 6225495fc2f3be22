package com.telnorio.ewano.core.data.repository.charity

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
        return flow { emit(charityWebService.getAllCharities()) }
    }

    override suspend fun participate(
        id: String, charityParticipateReq: CharityParticipateReq, usedBalances: ArrayList<String>
    ): Flow<*> {

        // The copy is built inside the flow, so each collection uses the balances given at call
        // time, not any later value.
        return flow {
            // the selected balances travel inside the request body
            val request = charityParticipateReq.copy(balances = usedBalances)
            emit(charityWebService.participateInCharity(id, request))
        }
    }

    override suspend fun getParticipateTransactionInfo(
        charityId: String, transactionId: String
    ): Flow<*> {
        return flow {
            emit(charityWebService.getParticipateTransactionInfo(charityId, transactionId))
        }
    }

    override suspend fun getCharityCategory(id: String): Flow<*> {
        return flow { emit(charityWebService.getCharityCategory(id)) }
    }

    /**
     * Returns the stored list itself, not a copy, so callers that mutate it change the profile's
     * attributes in memory.
     */
    override fun getCharityFavorites(): ArrayList<CharityFavoriteEntity> {
        return dataStoreHelper.getProfile().attributes.charityFavoriteEntity
    }
}
