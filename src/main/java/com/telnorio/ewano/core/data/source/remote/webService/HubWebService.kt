package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.BankCardRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubCardInquiryResponse

/**
 * Card endpoints used by the card-to-card transfer flow.
 */
interface HubWebService {

    /**
     * The target query selects which saved card list the server returns.
     */
    @f_2("payment/card/v1.0/cards")
    suspend fun getTransferCardsList(
        @t_2("target") target: String
    ): Response<BaseResponse<List<BankCardRemoteResponse>>>

    @f_2("payment/card/v1.0/{cardId}")
    suspend fun inquirySourceCard(
        @s_2("cardId") cardId: String
    ): Response<BaseResponse<HubCardInquiryResponse>>

    /**
     * Registers a card for transfer. It shares the base path payment/card/v1.0 with
     * PaymentMpgWebService.addNewCard but takes a different request type.
     */
    @o_2("payment/card/v1.0")
    suspend fun addCardForCardTransfer(
        @a_2 hubAddCardReq: HubAddCardRequest
    ): Response<BaseResponse<HubAddCardResponse>>

}
