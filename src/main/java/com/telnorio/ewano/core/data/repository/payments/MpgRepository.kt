/*
 * Contract for MPG card payments: a random key per card, submit, OTP request, confirmation by
 * payment id and adding a new card. Each call returns an untyped Flow.
 */
package com.telnorio.ewano.core.data.repository.payments

import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.AddNewCardRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRequestBody
import kotlinx.coroutines.flow.Flow

interface MpgRepository {
    suspend fun getRandomKey(cardId: String): Flow<*>
    suspend fun submit(submitRemoteRequest: MpgSubmitRequestBody): Flow<*>
    suspend fun getOtp(body: MpgOtpRequestBody): Flow<*>
    suspend fun confirm(paymentId: String, body: PaymentConfirmRequestBody): Flow<*>
    suspend fun addNewCard(body: AddNewCardRequestBody):Flow<*>
}
