package com.telnorio.ewano.core.domain.credit

import f9.i

/**
 * Takes no arguments, so the SIM whose status is queried is resolved by the implementation.
 */
interface CreditSimStatusUseCase {
    suspend fun getSimStatus(): i
}
