/*
 * Declares the charity operations: listings, categories, transaction info and participation return
 * Flow<*> from suspend functions, while favorites come back synchronously as a list. participate
 * takes the charity id, the request body and the balances the payer chose.
 */
package com.telnorio.ewano.core.data.repository.charity

import com.telnorio.ewano.core.data.source.entity.profile.CharityFavoriteEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateReq

import kotlinx.coroutines.flow.Flow

import java.util.ArrayList

interface CharityRepository {

    suspend fun getAllCharities(): Flow<*>
    suspend fun getCharityCategory(id: String): Flow<*>
    fun getCharityFavorites(): ArrayList<CharityFavoriteEntity>

    suspend fun getParticipateTransactionInfo(charityId: String, transactionId: String): Flow<*>

    suspend fun participate(
        id: String, charityParticipateReq: CharityParticipateReq, usedBalances: ArrayList<String>
    ): Flow<*>
}
