/*
 * Contract for card-to-card transfers: listing cards for a target, adding a card, and inquiring
 * about a source card, each as a flow.
 */
package com.telnorio.ewano.core.data.repository.hub

import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardRequest
import kotlinx.coroutines.flow.Flow

interface HubRepository {
    suspend fun getTransferCardsList(target: String): Flow<Any?>
    suspend fun addCardForCardTransfer(hubAddCardRequest: HubAddCardRequest): Flow<Any?>
    suspend fun inquirySourceCard(cardId: String): Flow<Any?>
}
