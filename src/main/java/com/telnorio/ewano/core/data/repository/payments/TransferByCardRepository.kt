/*
 * Contract for card-to-card transfer: submit a CardTransferSubmitRequest, and confirm a payment by
 * id with a PaymentConfirmRemoteRequest body. Both calls return untyped Flows.
 */
package com.telnorio.ewano.core.data.repository.payments

import com.telnorio.ewano.core.data.source.remote.apiModel.card_transfer.CardTransferSubmitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import kotlinx.coroutines.flow.Flow

interface TransferByCardRepository {
    suspend fun submit(cardTransferSubmitRequest: CardTransferSubmitRequest):Flow<*>

    suspend fun confirm(
        paymentId: String,
        body: PaymentConfirmRemoteRequest
    ): Flow<*>
}
