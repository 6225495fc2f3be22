/*
 * Implements charge purchase by handing the whole flow body to SubmitTopUpFlow, which is built
 * with this use case and the request arguments and then invoked with the flow's collector.
 */
package com.telnorio.ewano.data.usecase.topUp

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.topUp.TopUpRepository
import com.telnorio.ewano.core.data.source.entity.topUp.ConfirmTopUpEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import com.telnorio.ewano.core.domain.topUp.ChargeUseCase
import com.telnorio.ewano.core.domain.topUp.TopUpInquiryUseCase
import kotlinx.coroutines.flow.flow

class TopUpUseCaseImp(
    val topUpRepository: TopUpRepository,
    private val topUpInquiryUseCase: TopUpInquiryUseCase,
) : ChargeUseCase {
    private val TAG = "TopUpUseCaseImp"
    /**
     * Submits the charge and, once submitted, confirms its reference with the used balances; the
     * states of both steps reach the collector.
     */
    override suspend fun buyCharge(
        submitCardChargeRequest: SubmitCardChargeRequest,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
    ) = flow<ResponseState<ConfirmTopUpEntity>> {
        // A fresh SubmitTopUpFlow is built on each collection, and passing this collector lets it
        // emit straight into the returned flow.
        SubmitTopUpFlow(this@TopUpUseCaseImp, submitCardChargeRequest, paymentConfirmUsedBalances)(this)
    }
}
