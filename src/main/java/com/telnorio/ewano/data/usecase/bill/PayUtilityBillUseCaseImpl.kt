package com.telnorio.ewano.data.usecase.bill

import app.bills.provideSubmitBillContinuation
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.payments.BillRepository
import com.telnorio.ewano.core.data.source.entity.payments.BillPaymentSubmitEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.domain.bill.PayUtilityBillUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Runs the two payment steps in order: submit the bill, then confirm it with the payment id that
 * submit returned.
 */
class PayUtilityBillUseCaseImpl
@Inject
constructor(
    val billRepository: BillRepository
) : PayUtilityBillUseCase {
    // Confirm is only called when submit succeeded.
    override fun payBill(
        billPaymentSubmitRemoteRequest: BillPaymentSubmitRemoteRequest,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<*> {
        // Each submit state goes through BillPaymentCollector: a success is confirmed with the
        // submit's payment id, an error is handed on with it.
        return flow<Pair<ResponseState<BillPaymentSubmitEntity>, String?>> {
            provideSubmitBillContinuation(this@PayUtilityBillUseCaseImpl, billPaymentSubmitRemoteRequest, paymentConfirmUsedBalances)
        }
    }

}
