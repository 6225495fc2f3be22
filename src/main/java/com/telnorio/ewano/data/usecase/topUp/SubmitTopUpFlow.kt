/*
 * Starts a top-up purchase by submitting the card charge request and giving each submit state to
 * SubmitTopUpCollector, which chains the confirm call with the given used balances. Invoking
 * suspends until the submit flow, and any confirm flow it starts, completes.
 */
package com.telnorio.ewano.data.usecase.topUp

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.topUp.ConfirmTopUpEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import kotlinx.coroutines.flow.FlowCollector

class SubmitTopUpFlow(
    private val useCase: TopUpUseCaseImp,
    private val request: SubmitCardChargeRequest,
    private val paymentUsedBalanceData: PaymentConfirmUsedBalances
) {
    suspend operator fun invoke(flowValue: FlowCollector<ResponseState<ConfirmTopUpEntity>>) {
        useCase.topUpRepository.submit(request)
            .collect(SubmitTopUpCollector(useCase, paymentUsedBalanceData, flowValue))
    }
}
