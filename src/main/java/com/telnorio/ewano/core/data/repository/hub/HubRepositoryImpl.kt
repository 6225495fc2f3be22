package com.telnorio.ewano.core.data.repository.hub

import app.hub.flows.AddCardFlow
import app.hub.flows.CardInquiryFlow
import app.hub.flows.TransferCardsFlow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardRequest
import com.telnorio.ewano.core.data.source.remote.webService.HubWebService
import kotlinx.coroutines.flow.flow

/**
 * Each method wraps a collector in a flow; no request is sent until the flow is collected.
 */
class HubRepositoryImpl(val service: HubWebService) : BaseRepository(), HubRepository {

    override suspend fun getTransferCardsList(target: String) = flow(TransferCardsFlow(this, target, null))

    /**
     * The add-card request is passed as a whole to the collector.
     */
    override suspend fun addCardForCardTransfer(hubAddCardRequest: HubAddCardRequest) =
        flow(AddCardFlow(this, hubAddCardRequest, null))


    override suspend fun inquirySourceCard(cardId: String) =
        flow(CardInquiryFlow(this, cardId, null))
}
