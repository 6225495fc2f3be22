package com.telnorio.ewano.core.domain.direct_debit

import kotlinx.coroutines.flow.Flow

/**
 * Synchronous status lookup that still returns the result type Flow.
 */
interface DirectDebitStatusUseCase {

    fun getStatus(): Flow<*>
}
