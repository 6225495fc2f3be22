/*
 * Charity contract: reads of categories, all charities and step amounts, plus favorite updates,
 * transaction info and participation. All of them suspend and return star-projected Flows.
 */
package com.telnorio.ewano.core.domain.charity

import com.telnorio.ewano.core.data.source.entity.profile.CharityFavoriteEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateReq

import kotlinx.coroutines.flow.Flow

import java.util.ArrayList

interface CharityUseCase {
    suspend fun getCharityCategory(id: String): Flow<*>
    suspend fun getAllCharities(): Flow<*>
    suspend fun getParticipateTransactionInfo(
        charityId: String,
        transactionId: String
    ): Flow<*>

    suspend fun updateFavorites(
        favorites: CharityFavoriteEntity,
        saveOrNot: Boolean
    ): Flow<*>

    suspend fun getCharityStepAmounts(): Flow<*>
    /**
     * charityParticipateReq may be null, while usedBalances is a non-null java.util.ArrayList, so
     * callers must always pass a list, possibly an empty one.
     */
    suspend fun participate(
        id: String,
        charityParticipateReq: CharityParticipateReq?,
        usedBalances: ArrayList<String>
    ): Flow<*>
}
