/*
 * Gift card operations for vouchers, each passed unchanged to VoucherRepository: applying a gift
 * serial against an id, and looking up a card's detail by its QR code string.
 */
package com.telnorio.ewano.data.usecase.voucher

import com.telnorio.ewano.core.data.repository.voucher.VoucherRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.voucher.ApplyGiftCardReq
import com.telnorio.ewano.core.domain.voucher.VoucherUseCase

class VoucherUseCaseImpl(private val voucherRepository: VoucherRepository) : VoucherUseCase {
    private val TAG = VoucherUseCaseImpl::class.java.name
    override suspend fun applyGiftSerial(id: String, applyGiftCardReq: ApplyGiftCardReq) =
        voucherRepository.applyGiftSerial(id, applyGiftCardReq)


    override suspend fun getGiftCardDetail(voucherQrCode: String) =
        voucherRepository.getGiftCardDetail(voucherQrCode)

}
