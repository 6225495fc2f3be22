/*
 * Declares a suspending transaction query bounded by two datetime strings and a size.
 */
package com.telnorio.ewano.core.domain.credit

import kotlinx.coroutines.flow.Flow

interface CreditTransactionsUseCase {
    suspend fun getTransactions(
        startDatetime: String,
        endDatetime: String,
        size: Int
    ): Flow<*>
}
