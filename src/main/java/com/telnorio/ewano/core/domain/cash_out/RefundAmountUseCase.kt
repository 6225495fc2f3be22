/*
 * Requests the refund commission for an amount, passed as a String, through a Flow.
 */
package com.telnorio.ewano.core.domain.cash_out

import kotlinx.coroutines.flow.Flow

interface RefundAmountUseCase {
    suspend fun getRefundCommission(amount: String): Flow<*>
}
