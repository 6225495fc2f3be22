/*
 * Turns a direct-debit state into badge data, delivered as a Flow without suspending.
 */
package com.telnorio.ewano.core.domain.wallet

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import kotlinx.coroutines.flow.Flow

interface DirectDebitBadgeDataUseCase {
    fun getBadgeData(state: DirectDebitState): Flow<*>
}
