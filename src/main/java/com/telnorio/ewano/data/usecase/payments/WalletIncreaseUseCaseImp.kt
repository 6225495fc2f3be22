package com.telnorio.ewano.data.usecase.payments

import app.payments.flow.WalletSubmitFlow
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.payments.WalletIncreaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentWalletIncreaseRequest
import com.telnorio.ewano.core.domain.payments.PaymentsFinalInquiryUseCase
import com.telnorio.ewano.core.domain.payments.WalletIncreaseUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class WalletIncreaseUseCaseImp(
    val repository: WalletIncreaseRepository, val paymentsFinalInquiryUseCase: PaymentsFinalInquiryUseCase
) :
    WalletIncreaseUseCase {
    /**
     * Submits the increase, confirms it with the request's pin and cvv2 under the given code as
     * reference id, then runs the final inquiry; each step's error ends the chain.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun increaseWallet(
        submitWalletIncreaseRequest: PaymentWalletIncreaseRequest,
        smsCode: String
    ): Flow<ResponseState<PaymentConfirmRemoteResponse>> {
        return flow {
            WalletSubmitFlow(this@WalletIncreaseUseCaseImp, submitWalletIncreaseRequest, smsCode)(
                this as FlowCollector<ResponseState<Any?>>
            )
        }
    }
}
