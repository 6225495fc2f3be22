/*
 * Declares the suspending steps of an MPG card payment: submitting, confirming by payment id,
 * requesting an OTP, fetching a random key for a card, and adding a new card. Each returns an
 * untyped Flow, so callers cast whatever they collect.
 */
package com.telnorio.ewano.core.domain.payments

import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.AddNewCardRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRequestBody
import kotlinx.coroutines.flow.Flow

interface MpgUseCase {
    suspend fun submit(
        body: MpgSubmitRequestBody
    ): Flow<*>

    suspend fun confirm(
        paymentId: String,
        body: PaymentConfirmRequestBody
    ): Flow<*>

    suspend fun getOtp(
        body: MpgOtpRequestBody
    ): Flow<*>

    /**
     * Keyed by cardId alone, with no request body.
     */
    suspend fun getRandomKey(
        cardId: String
    ): Flow<*>

    suspend fun addNewCard(
        body: AddNewCardRequestBody
    ): Flow<*>
}
