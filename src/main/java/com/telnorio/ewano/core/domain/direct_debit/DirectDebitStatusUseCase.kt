package com.telnorio.ewano.core.domain.direct_debit

import kotlinx.coroutines.flow.Flow as i

/**
 * Synchronous status lookup that still returns the result type i.
 */
interface DirectDebitStatusUseCase {

    fun getStatus(): i<*>
}
