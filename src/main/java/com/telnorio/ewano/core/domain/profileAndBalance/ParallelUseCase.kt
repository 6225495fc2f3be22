/*
 * Exposes a single property flow with no type, so collectors must cast each emission.
 */
package com.telnorio.ewano.core.domain.profileAndBalance

import kotlinx.coroutines.flow.Flow

interface ParallelUseCase {
    val profileAndBalanceInParallel:Flow<*>
}
