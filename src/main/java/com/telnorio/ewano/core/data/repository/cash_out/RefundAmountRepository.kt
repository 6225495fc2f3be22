/*
 * Declares the refund amount lookup for a given amount string.
 */
package com.telnorio.ewano.core.data.repository.cash_out

import kotlinx.coroutines.flow.Flow

interface RefundAmountRepository {
    suspend fun getRefundAmount(amount: String): Flow<*>
}
