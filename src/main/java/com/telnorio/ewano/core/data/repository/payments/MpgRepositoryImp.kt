/*
 * Implements MPG payment calls with one cold flow per method. Each flow is built around a
 * dedicated request or flow object that receives this repository and the call's arguments.
 * getRandomKey, submit and getOtp invoke their object with the flow's collector, while confirm and
 * addNewCard collect their object into it. In either case, its emissions reach the caller only
 * once the returned flow is collected.
 */
package com.telnorio.ewano.core.data.repository.payments

import kotlinx.coroutines.flow.flow
import app.payment.bill.AddNewCardFlow
import app.payment.bill.MpgOtpRequest
import app.payment.bill.MpgRandomKeyRequest
import app.payment.bill.MpgSubmitPayment
import app.payment.bill.PaymentConfirmFlow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.AddNewCardRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRequestBody
import com.telnorio.ewano.core.data.source.remote.webService.PaymentMpgWebService
import kotlinx.coroutines.flow.Flow

class MpgRepositoryImp(val mpgWebService: PaymentMpgWebService) : BaseRepository(), MpgRepository {
    val TAG = "MpgRepositoryImp"

    /**
     * The cardId argument is passed on as serviceType, not under a card-named parameter.
     */
    override suspend fun getRandomKey(cardId: String): Flow<*> {
        return flow { MpgRandomKeyRequest(
                repository = this@MpgRepositoryImp,
                serviceType = cardId
            )(this) }
    }

    override suspend fun submit(submitRemoteRequest: MpgSubmitRequestBody): Flow<*> {
        return flow { MpgSubmitPayment(
                repository = this@MpgRepositoryImp,
                requestBody = submitRemoteRequest
            )(this) }
    }

    override suspend fun getOtp(body: MpgOtpRequestBody): Flow<*> = flow { MpgOtpRequest(
            repository = this@MpgRepositoryImp,
            body = body
        )(this) }

    /**
     * paymentId is passed as reference alongside the body, so PaymentConfirmFlow receives both the
     * payment id and the confirmation data.
     */
    override suspend fun confirm(paymentId: String, body: PaymentConfirmRequestBody): Flow<*> = flow { PaymentConfirmFlow(
            repository = this@MpgRepositoryImp,
            body = body,
            reference = paymentId
        ).collect(this) }

    override suspend fun addNewCard(body: AddNewCardRequestBody): Flow<*> = flow { AddNewCardFlow(
            repository = this@MpgRepositoryImp,
            body = body
        ).collect(this) }
}
