/*
 * Declares voucher operations: applying a gift card serial under an id, and looking up a gift card
 * by its QR code.
 */
package com.telnorio.ewano.core.data.repository.voucher

import com.telnorio.ewano.core.data.source.remote.apiModel.voucher.ApplyGiftCardReq
import kotlinx.coroutines.flow.Flow

interface VoucherRepository {
    suspend fun applyGiftSerial(
        id: String,
        applyGiftCardReq: ApplyGiftCardReq,
    ): Flow<Any?>

    suspend fun getGiftCardDetail(voucherQrCode: String): Flow<Any?>
}
