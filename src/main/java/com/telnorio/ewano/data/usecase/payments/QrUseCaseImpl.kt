/*
 * Handles QR payments: barcode type lookup and submission go straight to QrRepository, while
 * scanBarcode builds its own flow around QrSubmitFlow.
 */
package com.telnorio.ewano.data.usecase.payments

import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.flow
import app.payments.flow.QrSubmitFlow
import com.telnorio.ewano.core.data.repository.payments.QrRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRequest
import com.telnorio.ewano.core.domain.payments.QrcodeUseCase
import kotlinx.coroutines.flow.Flow

class QrUseCaseImpl(
    val repository: QrRepository,
) : QrcodeUseCase {
    private val TAG = QrUseCaseImpl::class.java.simpleName
    override suspend fun getBarcodeType(qr: String): Flow<*> {
        return repository.getBarcodeType(qr)
    }

    override suspend fun submitBarcode(submitQrRequest: SubmitQrRequest): Flow<*> {
        return repository.submitBarcode(submitQrRequest)
    }

    override suspend fun scanBarcode(
        submitQrRequest: SubmitQrRequest,
        amount: String,
        usedBalances: ArrayList<String>,
    ): Flow<*> {
        // Inside the builder, this is the FlowCollector, so QrSubmitFlow is made with the use case
        // and request data and then invoked with the collector to emit ResponseState values; a new
        // one is made on each collection.
        return flow<ResponseState<Any?>> {
            QrSubmitFlow(
                this@QrUseCaseImpl,
                submitQrRequest,
                amount,
                usedBalances,
            )(this)
        }
    }
}
