/*
 * Declares Retrofit calls for cards used in card transfer: listing cards for a target, inquiring
 * about one card by id, and registering a new card. Each call suspends and returns the raw
 * Response with a BaseResponse body.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.BankCardRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubCardInquiryResponse

interface HubWebService {

    /**
     * target goes out as a query string, and the result is a list of BankCardRemoteResponse.
     */
    @GET("payment/card/v1.0/cards")
    suspend fun getTransferCardsList(
        @Query("target") target: String
    ): Response<BaseResponse<List<BankCardRemoteResponse>>>

    @GET("payment/card/v1.0/{cardId}")
    suspend fun inquirySourceCard(
        @Path("cardId") cardId: String
    ): Response<BaseResponse<HubCardInquiryResponse>>

    /**
     * Posts to the same path as PaymentMpgWebService.addNewCard, but with a HubAddCardRequest
     * body.
     */
    @POST("payment/card/v1.0")
    suspend fun addCardForCardTransfer(
        @Body hubAddCardReq: HubAddCardRequest
    ): Response<BaseResponse<HubAddCardResponse>>

}
