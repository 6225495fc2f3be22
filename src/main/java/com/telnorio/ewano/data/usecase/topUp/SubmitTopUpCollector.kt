/*
 * Collects the submit response and, on success, starts the confirm call with the returned
 * reference id. Confirm states go through ConfirmTopUpStateEmitter to the same downstream
 * collector, so submit and confirm appear as one stream. A submit error is forwarded with its
 * exception, and submit Loading emits nothing.
 */
package com.telnorio.ewano.data.usecase.topUp

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.topUp.ConfirmTopUpEntity
import com.telnorio.ewano.core.data.source.entity.topUp.SubmitTopUpEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import kotlinx.coroutines.flow.FlowCollector

class SubmitTopUpCollector(
    private val useCase: TopUpUseCaseImp,
    private val usedBalances: PaymentConfirmUsedBalances,
    private val downstream: FlowCollector<ResponseState<ConfirmTopUpEntity>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ResponseState.Success<*>) {
            // A missing entity or reference id falls back to an empty string, and confirm still
            // runs with it.
            val referenceId = (value.data as SubmitTopUpEntity?)?.referenceId ?: ""
            useCase.topUpRepository
                .confirm(referenceId, usedBalances)
                .collect(ConfirmTopUpStateEmitter(referenceId, useCase, downstream))
        } else if (value is ResponseState.Error<*>) {
            downstream.emit(ResponseState.Error(value.localException ?: LocalException()))
        }
    }
}
