/*
 * Declares the card charge top-up steps: submitting the charge request, then confirming it by
 * reference id with the balances used.
 */
package com.telnorio.ewano.core.data.repository.topUp

import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import kotlinx.coroutines.flow.Flow

interface TopUpRepository {
    suspend fun submit(submitCardChargeReq: SubmitCardChargeRequest): Flow<Any?>
    suspend fun confirm(refId: String, paymentConfirmUsedBalances: PaymentConfirmUsedBalances): Flow<Any?>
}
