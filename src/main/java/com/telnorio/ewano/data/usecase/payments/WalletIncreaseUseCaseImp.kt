package com.telnorio.ewano.data.usecase.payments

import com.telnorio.ewano.core.data.repository.payments.WalletIncreaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentWalletIncreaseRequest
import com.telnorio.ewano.core.domain.payments.PaymentsFinalInquiryUseCase
import com.telnorio.ewano.core.domain.payments.WalletIncreaseUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WalletIncreaseUseCaseImp(
    val repository: WalletIncreaseRepository, val paymentsFinalInquiryUseCase: PaymentsFinalInquiryUseCase
) :
    WalletIncreaseUseCase {
    /**
     * Re-maps the final-inquiry events into this use case's own event stream, starting with its
     * own Start.
     */
    override suspend fun increaseWallet(
        submitWalletIncreaseRequest: PaymentWalletIncreaseRequest,
        smsCode: String
    ): Flow<Event<PaymentAskOTPRemoteResponse, PaymentConfirmRemoteResponse, Throwable>> {
        return flow {
            emit(Event.Start())
            paymentsFinalInquiryUseCase.increaseWallet(submitWalletIncreaseRequest, smsCode)
                .collect { event ->
                    when (event) {
                        is Event.Start -> emit(Event.AskOTP(event.askOTPData))
                        is Event.Success -> emit(Event.Success(event.confirmData))
                        is Event.Error -> emit(Event.Error(event.message))
                        is Event.AskOTP -> emit(Event.Error(NullPointerException()))
                    }
                }
        }
    }
}
