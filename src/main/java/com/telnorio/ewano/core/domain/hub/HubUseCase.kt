/*
 * Suspending transfer-card operations that each return Flow, covering listing, source card
 * inquiry, verification and adding cards.
 */
package com.telnorio.ewano.core.domain.hub

import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardRequest
import kotlinx.coroutines.flow.Flow

interface HubUseCase {
    suspend fun getDecodedTransferCardsList(): Flow<*>
    suspend fun getTransferCardsList():Flow<*>
    suspend fun inquirySourceCard(sourceBankCardId: String):Flow<*>
    /**
     * Takes a deep link string alongside the source card id for the verification result.
     */
    suspend fun verifyCard(sourceBankCardId:String,verifyResultDeepLink:String):Flow<*>
    suspend fun addTransferCard(hubAddCardRequest: HubAddCardRequest):Flow<*>
}
