/*
 * Declares one suspending call that returns a Flow whose element type is left unspecified.
 */
package com.telnorio.ewano.core.domain.accountBalance

import kotlinx.coroutines.flow.Flow

interface AccountBalanceUseCase {
    suspend fun getBalance(): Flow<*>
}
