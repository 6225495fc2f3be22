/*
 * Declares two suspending cash-out operations, one that targets by ID and one by destination; each
 * takes a submit request together with a payment confirmation request and returns an untyped Flow.
 */
package com.telnorio.ewano.core.domain.payments

import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByDestination
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByID
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import kotlinx.coroutines.flow.Flow

interface CashOutUseCase {
    /**
     * Both variants take the same PaymentConfirmRemoteRequest type, so confirmation data is built
     * the same way whichever way the target is identified.
     */
    suspend fun cashOutByID(
        submitCashOutSubmitRequest: CashOutSubmitRequestByID,
        confirmPaymentRequest: PaymentConfirmRemoteRequest
    ): Flow<*>

    suspend fun cashOutByDestination(
        submitCashOutSubmitRequest: CashOutSubmitRequestByDestination,
        confirmPaymentRequest: PaymentConfirmRemoteRequest
    ): Flow<*>
}
