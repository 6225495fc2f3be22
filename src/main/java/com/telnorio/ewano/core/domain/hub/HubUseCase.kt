package com.telnorio.ewano.core.domain.hub

import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardRequest
import kotlinx.coroutines.flow.Flow as i

/**
 * Transfer card operations; verifyCard takes a deep link string along with the source card id.
 */
interface HubUseCase {
    suspend fun getDecodedTransferCardsList(): i<*>
    suspend fun getTransferCardsList():i<*>
    suspend fun inquirySourceCard(sourceBankCardId: String):i<*>
    suspend fun verifyCard(sourceBankCardId:String,verifyResultDeepLink:String):i<*>
    suspend fun addTransferCard(hubAddCardRequest: HubAddCardRequest):i<*>
}
