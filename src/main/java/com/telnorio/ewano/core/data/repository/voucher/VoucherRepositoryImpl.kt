package com.telnorio.ewano.core.data.repository.voucher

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
     * The request is sent only on collection; repeated collection applies the serial again.
     */
    override suspend fun applyGiftSerial(
        id: String,
        applyGiftCardReq: ApplyGiftCardReq,
    ): Flow<Any?> = flow {
        emit(service.applyGiftSerial(id, applyGiftCardReq))
    }

    override suspend fun getGiftCardDetail(voucherQrCode: String): Flow<Any?> = flow {
        emit(service.getGiftCardDetail(voucherQrCode))
    }
}
