/*
 * Declares the purchase of a top-up charge from a charge request and the balances used to pay for
 * it.
 */
package com.telnorio.ewano.core.domain.topUp

import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import kotlinx.coroutines.flow.Flow

interface ChargeUseCase {
    suspend fun buyCharge(
        submitCardChargeRequest: SubmitCardChargeRequest,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<*>
}
