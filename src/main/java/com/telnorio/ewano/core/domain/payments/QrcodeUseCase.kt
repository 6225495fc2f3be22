/*
 * Declares suspending QR operations: detecting a code's type from its raw string, submitting a
 * request, and scanning with an amount and used balances.
 */
package com.telnorio.ewano.core.domain.payments

import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRequest
import kotlinx.coroutines.flow.Flow

interface QrcodeUseCase {
    /**
     * Unlike submitBarcode, this also takes an amount string and a non-null list of used balances.
     */
    suspend fun scanBarcode(
        submitQrRequest: SubmitQrRequest,
        amount: String,
        usedBalances: ArrayList<String>
    ): Flow<*>

    suspend fun submitBarcode(
        submitQrRequest: SubmitQrRequest
    ): Flow<*>

    suspend fun getBarcodeType(
        qr: String
    ): Flow<*>
}
