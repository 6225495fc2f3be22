/*
 * Contract for a plate inquiry, for submitting it, and for confirming the submission with the
 * balances used for payment.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import kotlinx.coroutines.flow.Flow

interface EvriNexRepository {
    suspend fun evriNexInquiry(plateId: String): Flow<*>
    suspend fun submitEvriNexInquiry(plateId: String): Flow<*>
    /**
     * submitId identifies the submission that is confirmed.
     */
    suspend fun confirmEvriNexInquiry(submitId: String, paymentConfirmUsedBalances: PaymentConfirmUsedBalances): Flow<*>
}
