package com.telnorio.ewano.core.domain.payments

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.AddNewCardRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.AddNewCardRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRequestBody
import kotlinx.coroutines.flow.Flow

interface MpgUseCase {
    /**
     * Starts a payment; the confirm step takes the payment id as a separate value.
     */
    suspend fun submit(
        body: MpgSubmitRequestBody
    ): Flow<*>

    /**
     * Completes a payment, identified by the id passed in with the body.
     */
    suspend fun confirm(
        paymentId: String,
        body: PaymentConfirmRequestBody
    ): Flow<ResponseState<PaymentConfirmRemoteResponse>>

    suspend fun getOtp(
        body: MpgOtpRequestBody
    ): Flow<ResponseState<MpgOtpRemoteResponse>>

    /**
     * Fetches a random key for the given card id.
     */
    suspend fun getRandomKey(
        cardId: String
    ): Flow<ResponseState<String>>

    suspend fun addNewCard(
        body: AddNewCardRequestBody
    ): Flow<ResponseState<AddNewCardRemoteResponse>>
}
