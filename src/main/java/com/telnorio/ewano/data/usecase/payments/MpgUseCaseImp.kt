/*
 * Passes MPG card-payment calls straight to MpgRepository: requesting an OTP, submitting,
 * confirming a payment by id, adding a card and fetching a random key for a card. No request is
 * changed here, and every returned flow comes from the repository, so the repository decides when
 * work starts and what is emitted.
 */
package com.telnorio.ewano.data.usecase.payments

import com.telnorio.ewano.core.data.repository.payments.MpgRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.AddNewCardRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRequestBody
import com.telnorio.ewano.core.domain.payments.MpgUseCase
import kotlinx.coroutines.flow.Flow
import java.util.Objects

class MpgUseCaseImp(
    private val mpgRepository: MpgRepository
) : MpgUseCase {

    private val TAG = MpgUseCaseImp::class.java.simpleName

    override suspend fun getOtp(body: MpgOtpRequestBody): Flow<*> {
        Objects.toString(body)
        return mpgRepository.getOtp(body)
    }

    override suspend fun submit(body: MpgSubmitRequestBody): Flow<*> {
        Objects.toString(body)
        return mpgRepository.submit(body)
    }

    /**
     * The payment id travels apart from the body, and both reach the repository unchanged.
     */
    override suspend fun confirm(
        paymentId: String,
        body: PaymentConfirmRequestBody
    ): Flow<*> {
        Objects.toString(body)
        return mpgRepository.confirm(paymentId, body)
    }

    override suspend fun addNewCard(body: AddNewCardRequestBody): Flow<*> {
        Objects.toString(body)
        return mpgRepository.addNewCard(body)
    }

    override suspend fun getRandomKey(cardId: String): Flow<*> {
        return mpgRepository.getRandomKey(cardId)
    }
}
