package com.telnorio.ewano.core.data.repository.payments

import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.ConfirmQrRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRequest
import kotlinx.coroutines.flow.Flow as i

/**
 * Barcode operations: detect type, submit, inquire, and confirm.
 */
interface QrRepository {
    suspend fun getBarcodeType(qr: String): i<*>

    /**
     * Takes the id produced by a submit, not the raw QR text.
     */
    suspend fun inquiryBarcode(submitId: String): i<*>

    suspend fun confirmBarcode(id: String, confirmQrRequest: ConfirmQrRequest): i<*>

    suspend fun submitBarcode(submitQrRequest: SubmitQrRequest): i<*>
}
