package com.telnorio.ewano.data.usecase.payments

import com.telnorio.ewano.core.data.repository.payments.MpgRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.AddNewCardRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRequestBody
import com.telnorio.ewano.core.domain.payments.MpgUseCase
import kotlinx.coroutines.flow.Flow as i
import java.util.Objects

class MpgUseCaseImp(
    private val mpgRepository: MpgRepository
) : MpgUseCase {

    private val TAG = MpgUseCaseImp::class.java.simpleName

    override suspend fun getOtp(body: MpgOtpRequestBody): i<*> {
        Objects.toString(body)
        return mpgRepository.getOtp(body)
    }

    override suspend fun submit(body: MpgSubmitRequestBody): i<*> {
        Objects.toString(body)
        return mpgRepository.submit(body)
    }

    override suspend fun confirm(
        paymentId: String,
        body: PaymentConfirmRequestBody
    ): i<*> {
        Objects.toString(body)
        return mpgRepository.confirm(paymentId, body)
    }

    override suspend fun addNewCard(body: AddNewCardRequestBody): i<*> {
        Objects.toString(body)
        return mpgRepository.addNewCard(body)
    }

    override suspend fun getRandomKey(cardId: String): i<*> {
        return mpgRepository.getRandomKey(cardId)
    }
}
