package com.telnorio.ewano.core.data.repository.payments

import kotlinx.coroutines.flow.flow as o_2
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
 * Both submit variants and confirm go through o_2, each with its own flow.
 */
class CashOutRepositoryImp(val paymentCashOutWebService: PaymentCashOutWebService) :
    BaseRepository(), CashOutRepository {
    /**
     * Destination-based submission goes through SubmitCashOutFlow.
     */
    override suspend fun submitByDestination(cashOutSubmitRequest: CashOutSubmitRequestByDestination): Flow<*> {
        return o_2 { SubmitCashOutFlow(
                repository = this@CashOutRepositoryImp,
                destination = cashOutSubmitRequest
            )(this) }
    }

    override suspend fun confirm(paymentId: String, confirmRequest: PaymentConfirmRemoteRequest): Flow<*> =
        o_2 { ConfirmCashOutFlow(
                repository = this@CashOutRepositoryImp,
                referenceId = paymentId,
                request = confirmRequest
            )(this) }

    /**
     * ID-based submission goes through CashOutSubmitFlow, not SubmitCashOutFlow; the two names are
     * easy to mix up.
     */
    override suspend fun submitByID(cashOutSubmitRequest: CashOutSubmitRequestByID): Flow<*> {
        return o_2 { CashOutSubmitFlow(
                repository = this@CashOutRepositoryImp,
                request = cashOutSubmitRequest
            ).collect(this) }
    }


}
