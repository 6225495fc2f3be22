/*
 * Implements QR payment calls by wrapping each in a cold flow. Each flow invokes a dedicated flow
 * object with this repository, the call's arguments and the builder's collector, so emissions
 * reach the caller and nothing starts before collection.
 */
package com.telnorio.ewano.core.data.repository.payments

import kotlinx.coroutines.flow.flow
import app.payment.bill.BarcodeTypeFlow
import app.payment.bill.ConfirmQrFlow
import app.payment.bill.InquiryQrFlow
import app.payment.bill.SubmitQrFlow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.ConfirmQrRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRequest
import com.telnorio.ewano.core.data.source.remote.webService.QrWebService
import kotlinx.coroutines.flow.Flow

class QrRepositoryImpl(val qrWebService: QrWebService) : BaseRepository(), QrRepository {
    val TAG = "QrRepositoryImpl"
    override suspend fun getBarcodeType(qr: String): Flow<*> {
        return flow { BarcodeTypeFlow(
                repository = this@QrRepositoryImpl,
                barcode = qr
            )(this) }
    }


    /**
     * submitId is passed as barcode, the same parameter that getBarcodeType fills with the raw qr
     * string.
     */
    override suspend fun inquiryBarcode(submitId: String): Flow<*> {
        return flow { InquiryQrFlow(
                repository = this@QrRepositoryImpl,
                barcode = submitId
            )(this) }
    }


    /**
     * id likewise goes in as barcode, together with the confirm request body.
     */
    override suspend fun confirmBarcode(
        id: String,
        confirmQrRequest: ConfirmQrRequest
    ): Flow<*> {
        return flow { ConfirmQrFlow(
                repository = this@QrRepositoryImpl,
                barcode = id,
                request = confirmQrRequest
            )(this) }
    }


    /**
     * Only the request body is passed, so no barcode value reaches SubmitQrFlow from this method.
     */
    override suspend fun submitBarcode(submitQrRequest: SubmitQrRequest): Flow<*> {
        return flow { SubmitQrFlow(
                repository = this@QrRepositoryImpl,
                request = submitQrRequest
            )(this) }
    }


}
