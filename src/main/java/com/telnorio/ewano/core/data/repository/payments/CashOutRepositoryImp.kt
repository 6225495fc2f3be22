/*
 * Implements cash-out calls by wrapping each in a cold flow. Each flow is built around a dedicated
 * flow object that receives this repository and the request.
 */
package com.telnorio.ewano.core.data.repository.payments

import kotlinx.coroutines.flow.flow
import app.payment.bill.CashOutSubmitFlow
import app.payment.bill.ConfirmCashOutFlow
import app.payment.bill.SubmitCashOutFlow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByDestination
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByID
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.data.source.remote.webService.PaymentCashOutWebService
import kotlinx.coroutines.flow.Flow

/**
 * Both submit variants and confirm go through flow { }, each with its own flow.
 */
class CashOutRepositoryImp(val paymentCashOutWebService: PaymentCashOutWebService) :
    BaseRepository(), CashOutRepository {
    /**
     * Returns without doing any network work; SubmitCashOutFlow runs only once the returned flow
     * is collected.
     */
    override suspend fun submitByDestination(cashOutSubmitRequest: CashOutSubmitRequestByDestination): Flow<*> {
        return flow { SubmitCashOutFlow(
                repository = this@CashOutRepositoryImp,
                destination = cashOutSubmitRequest
            )(this) }
    }

    /**
     * paymentId is passed on as referenceId, and the request body is forwarded unchanged.
     */
    override suspend fun confirm(paymentId: String, confirmRequest: PaymentConfirmRemoteRequest): Flow<*> =
        flow { ConfirmCashOutFlow(
                repository = this@CashOutRepositoryImp,
                referenceId = paymentId,
                request = confirmRequest
            )(this) }

    /**
     * The other two methods invoke their object with the collector, but here CashOutSubmitFlow is
     * collected into it as a Flow. Its emissions are re-emitted downstream one by one.
     */
    override suspend fun submitByID(cashOutSubmitRequest: CashOutSubmitRequestByID): Flow<*> {
        return flow { CashOutSubmitFlow(
                repository = this@CashOutRepositoryImp,
                request = cashOutSubmitRequest
            ).collect(this) }
    }


}
