/*
 * Submits a card transfer request body with a single POST and returns the raw Response.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.card_transfer.CardTransferSubmitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.card_transfer.SubmitCardTransferRemoteResponse

interface PaymentTransferCardWebService {

     /**
      * Sends no timeout headers, unlike the QR submit and wallet confirm calls. HTTP errors come
      * back as status codes, not exceptions.
      */
     @POST("payment/card/v1.0/submit")
     suspend fun submitCardTransfer(
          @Body  cardTransferSubmitReq: CardTransferSubmitRequest,
     ): Response<BaseResponse<SubmitCardTransferRemoteResponse>>

}
