package com.telnorio.ewano.core.data.repository.payments

import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.AddNewCardRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRequestBody
import kotlinx.coroutines.flow.Flow as i

/**
 * MPG card payment steps: random key, submit, OTP, confirm, and adding a new card.
 */
interface MpgRepository {
    /**
     * Fetches a random key for the given card.
     */
    suspend fun getRandomKey(cardId: String): i<*>
    suspend fun submit(submitRemoteRequest: MpgSubmitRequestBody): i<*>
    suspend fun getOtp(body: MpgOtpRequestBody): i<*>
    suspend fun confirm(paymentId: String, body: PaymentConfirmRequestBody): i<*>
    suspend fun addNewCard(body: AddNewCardRequestBody):i<*>
}
