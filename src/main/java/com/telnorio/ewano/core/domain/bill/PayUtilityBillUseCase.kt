/*
 * Pays a utility bill in one non-suspending call that takes both the submit request and the
 * balances for confirming, and returns a star-projected Flow.
 */
package com.telnorio.ewano.core.domain.bill

import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances

import kotlinx.coroutines.flow.Flow

interface PayUtilityBillUseCase {

    fun payBill(
        billPaymentSubmitRemoteRequest: BillPaymentSubmitRemoteRequest,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
    ): Flow<*>

}
