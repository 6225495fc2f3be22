package com.telnorio.ewano.core.data.repository.voucher

import app.giftcard.GiftCardDetailFlow

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.voucher.ApplyGiftCardReq
import com.telnorio.ewano.core.data.source.remote.webService.VoucherWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VoucherRepositoryImpl(
    val service: VoucherWebService,
) : BaseRepository(), VoucherRepository {

    val TAG: String = VoucherRepositoryImpl::class.java.name

    /**
     * The request is sent only on collection; repeated collection applies the serial again. Its states
     * (app.giftcard.ApplyGiftSerialFlow: loading, then the mapped answer or the error), as the serial sheet's collector reads them.
     */
    override suspend fun applyGiftSerial(
        id: String,
        applyGiftCardReq: ApplyGiftCardReq,
    ): Flow<Any?> = app.giftcard.ApplyGiftSerialFlow(this, id, applyGiftCardReq)()

    // The lookup's states (app.giftcard.GiftCardDetailFlow: loading, then the mapped gift card or the error), as the
    // home screen's voucher collector reads them; the bare response was handed on before.
    override suspend fun getGiftCardDetail(voucherQrCode: String): Flow<Any?> = GiftCardDetailFlow(this, voucherQrCode)()
}
