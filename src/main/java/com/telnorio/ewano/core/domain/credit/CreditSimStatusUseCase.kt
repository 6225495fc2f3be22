/*
 * Declares one suspending SIM status getter that returns a Flow<*>.
 */
package com.telnorio.ewano.core.domain.credit

import kotlinx.coroutines.flow.Flow

interface CreditSimStatusUseCase {
    suspend fun getSimStatus(): Flow<*>
}
