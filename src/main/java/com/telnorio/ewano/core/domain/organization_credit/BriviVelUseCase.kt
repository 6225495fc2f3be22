/*
 * Declares one suspending call returning an untyped Flow, so collectors must cast emitted values
 * themselves.
 */
package com.telnorio.ewano.core.domain.organization_credit

import kotlinx.coroutines.flow.Flow

interface BriviVelUseCase {
    suspend fun getBriviVelUrl(): Flow<*>
}
