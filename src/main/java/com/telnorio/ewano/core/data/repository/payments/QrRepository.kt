/*
 * Contract for QR payments: detect the barcode type, submit, inquire by submit id and confirm by
 * id. Each call returns an untyped Flow.
 */
package com.telnorio.ewano.core.data.repository.payments

import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.ConfirmQrRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRequest
import kotlinx.coroutines.flow.Flow

interface QrRepository {
    suspend fun getBarcodeType(qr: String): Flow<*>

    suspend fun inquiryBarcode(submitId: String): Flow<*>

    suspend fun confirmBarcode(id: String, confirmQrRequest: ConfirmQrRequest): Flow<*>

    suspend fun submitBarcode(submitQrRequest: SubmitQrRequest): Flow<*>
}
