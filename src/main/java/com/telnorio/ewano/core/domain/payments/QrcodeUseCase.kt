package com.telnorio.ewano.core.domain.payments

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.BaseGenericEntity
import com.telnorio.ewano.core.data.source.entity.qrcode.PurchaseQrDetailsEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.BatchQrMppRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.GetQrTypeRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRequest
import kotlinx.coroutines.flow.Flow

interface QrcodeUseCase {
    /**
     * Amount is given as a string, next to the balances used for the purchase.
     */
    suspend fun scanBarcode(
        submitQrRequest: SubmitQrRequest,
        amount: String,
        usedBalances: ArrayList<String>
    ): Flow<ResponseState<BaseGenericEntity<PurchaseQrDetailsEntity>>>

    suspend fun submitBarcode(
        submitQrRequest: SubmitQrRequest
    ): Flow<ResponseState<BatchQrMppRemoteResponse>>

    /**
     * Looks up the type of a raw QR string.
     */
    suspend fun getBarcodeType(
        qr: String
    ): Flow<ResponseState<GetQrTypeRemoteResponse>>
}
