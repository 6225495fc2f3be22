/*
 * Declares a card transfer as a suspending submit that returns an untyped Flow, then a confirm
 * keyed by payment id that returns a typed ResponseState whose PaymentConfirmEntity may be null.
 */
package com.telnorio.ewano.core.domain.payments

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.card_transfer.CardTransferSubmitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.data.source.entity.payments.PaymentConfirmEntity
import kotlinx.coroutines.flow.Flow

interface TransferByCardUseCase {
    suspend fun submit(cardTransferSubmitRequest: CardTransferSubmitRequest): Flow<*>
    /**
     * The entity inside ResponseState is nullable, so a state can carry no PaymentConfirmEntity
     * and callers must check for it.
     */
    suspend fun confirm(paymentId: String, body: PaymentConfirmRemoteRequest): Flow<ResponseState<PaymentConfirmEntity?>>
}
