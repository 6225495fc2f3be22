/*
 * Exposes card-transfer submission and confirmation as cold flows whose values come from
 * SubmitCardTransferFlow and ConfirmCardTransferFlow. Each helper is built with this repository
 * and the request data, then invoked with the flow's collector. No work starts until the returned
 * flow is collected, and each collection repeats it.
 */
package com.telnorio.ewano.core.data.repository.payments

import app.payment.bill.ConfirmCardTransferFlow
import app.payment.bill.SubmitCardTransferFlow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.card_transfer.CardTransferSubmitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService
import com.telnorio.ewano.core.data.source.remote.webService.PaymentTransferCardWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TransferByCardRepositoryImp(
    val paymentTransferCardWebService: PaymentTransferCardWebService,
    val confirmWebService: ConfirmWebService
) : BaseRepository(), TransferByCardRepository {
    /**
     * A new SubmitCardTransferFlow is built on every collection and run against this collector, so
     * whatever it emits becomes this flow's values.
     */
    override suspend fun submit(cardTransferSubmitRequest: CardTransferSubmitRequest): Flow<Any?> = flow {
        SubmitCardTransferFlow(this@TransferByCardRepositoryImp, cardTransferSubmitRequest)(this)
    }
    override suspend fun confirm(
        paymentId: String,
        body: PaymentConfirmRemoteRequest
    ): Flow<Any?> = flow {
        // Loading, then the mapped confirmation or an Error.
        ConfirmCardTransferFlow(this@TransferByCardRepositoryImp, paymentId, body)(this)
    }
}
