/*
 * Declares one suspending cancel call whose result is an untyped Flow.
 */
package com.telnorio.ewano.core.domain.credit

import kotlinx.coroutines.flow.Flow

interface CancelCreditUseCase {
    suspend fun cancelCredit(): Flow<*>
}
