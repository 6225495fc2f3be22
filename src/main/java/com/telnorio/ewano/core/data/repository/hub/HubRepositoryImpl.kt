/*
 * Card-transfer requests go straight to top-level flow builders from app.hub.flows, and their
 * flows are returned unchanged. Unlike the gift, geo and general repositories, neither this
 * instance nor its service is passed in, and no flow wrapper is added. When the work starts
 * therefore depends on those builders.
 */
package com.telnorio.ewano.core.data.repository.hub

import app.hub.flows.addCardFlow
import app.hub.flows.cardInquiryFlow
import app.hub.flows.transferCardsFlow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardRequest
import com.telnorio.ewano.core.data.source.remote.webService.HubWebService
import kotlinx.coroutines.flow.flow

class HubRepositoryImpl(val service: HubWebService) : BaseRepository(), HubRepository {

    override suspend fun getTransferCardsList(target: String) = transferCardsFlow(target)

    override suspend fun addCardForCardTransfer(hubAddCardRequest: HubAddCardRequest) =
        addCardFlow(hubAddCardRequest)


    override suspend fun inquirySourceCard(cardId: String) =
        cardInquiryFlow(cardId)
}
