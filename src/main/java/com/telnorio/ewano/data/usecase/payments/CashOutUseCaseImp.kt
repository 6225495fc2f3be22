/*
 * Starts cash-out payments, with one entry point for each way of naming where the money goes. Each
 * method uses a flow object, built from this use case, the submit request and the payment-confirm
 * request, as the body of a cold flow. So submission and confirmation run only when the caller
 * collects, and run again on every new collection.
 */
package com.telnorio.ewano.data.usecase.payments

import kotlinx.coroutines.flow.flow
import app.payments.flow.CashOutByDestinationFlow
import app.payments.flow.CashOutByIdFlow
import com.telnorio.ewano.core.data.repository.payments.CashOutRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByDestination
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByID
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.domain.payments.CashOutUseCase
import com.telnorio.ewano.core.domain.payments.PaymentsFinalInquiryUseCase
import kotlinx.coroutines.flow.Flow

class CashOutUseCaseImp(
    val repository: CashOutRepository,
    private val paymentsFinalInquiryUseCase: PaymentsFinalInquiryUseCase
) : CashOutUseCase {
    /**
     * Used when the target is given as a destination; Flow<*> leaves the emitted type to whatever
     * the flow body sends.
     */
    override suspend fun cashOutByDestination(
        submitCashOutSubmitRequest: CashOutSubmitRequestByDestination,
        confirmPaymentRequest: PaymentConfirmRemoteRequest
    ): Flow<*> {
        return flow(
            CashOutByDestinationFlow(
                this,
                submitCashOutSubmitRequest,
                confirmPaymentRequest
            )
        )
    }

    override suspend fun cashOutByID(
        submitCashOutSubmitRequest: CashOutSubmitRequestByID,
        confirmPaymentRequest: PaymentConfirmRemoteRequest
    ): Flow<*> {
        return flow(
            CashOutByIdFlow(
                this,
                submitCashOutSubmitRequest,
                confirmPaymentRequest
            )
        )
    }


}
