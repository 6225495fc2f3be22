/*
 * Contract for cash-out: submit by destination or by id, and confirm a payment by its id with a
 * confirm request body. Each call returns an untyped Flow.
 */
package com.telnorio.ewano.core.data.repository.payments

import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByDestination
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByID
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import kotlinx.coroutines.flow.Flow

interface CashOutRepository {

    suspend fun submitByDestination(cashOutSubmitRequest: CashOutSubmitRequestByDestination): Flow<*>

    suspend fun confirm(
        paymentId: String,
        confirmRequest: PaymentConfirmRemoteRequest
    ): Flow<*>

    suspend fun submitByID(cashOutSubmitRequest: CashOutSubmitRequestByID): Flow<*>
}
