package com.telnorio.ewano.data.usecase.payments

import com.telnorio.ewano.core.data.repository.payments.TransferByCardRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.card_transfer.CardTransferSubmitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.PaymentConfirmEntity
import com.telnorio.ewano.core.domain.payments.TransferByCardUseCase
import kotlinx.coroutines.flow.Flow

import kotlinx.coroutines.flow.map

class TransferByCardUseCaseImp(
    private val transferByCardRepository: TransferByCardRepository,
) : TransferByCardUseCase {

    override suspend fun confirm(
        paymentId: String,
        body: PaymentConfirmRemoteRequest
    ) = (transferByCardRepository.confirm(paymentId, body) as Flow<ResponseState<PaymentConfirmEntity?>>).map {
        // The confirmed payment is stamped with the caller's paymentId as its invoiceId, overwriting
        // whatever the response held; if data is null nothing is set and the item passes
        // through unchanged.
        it.data?.invoiceId = paymentId
        it
    }

    /**
     * Passes the request straight to the repository with no checks or mapping.
     */
    override suspend fun submit(
        cardTransferSubmitRequest: CardTransferSubmitRequest
    ) = transferByCardRepository.submit(cardTransferSubmitRequest)

}
