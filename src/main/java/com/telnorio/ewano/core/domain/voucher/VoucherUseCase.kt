/*
 * Declares suspending gift-card calls. One fetches details by voucher QR code, and the other
 * applies a gift serial by id with a request body.
 */
package com.telnorio.ewano.core.domain.voucher

import com.telnorio.ewano.core.data.source.remote.apiModel.voucher.ApplyGiftCardReq
import kotlinx.coroutines.flow.Flow

interface VoucherUseCase {
    suspend fun getGiftCardDetail(voucherQrCode:String): Flow<*>
    suspend fun applyGiftSerial(id:String,applyGiftCardReq: ApplyGiftCardReq): Flow<*>
}
