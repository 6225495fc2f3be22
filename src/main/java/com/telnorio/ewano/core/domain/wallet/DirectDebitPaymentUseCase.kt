/*
 * Declares one suspending direct-debit payment that takes a pay request model and returns a Flow.
 */
package com.telnorio.ewano.core.domain.wallet

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitPayRequestModel
import kotlinx.coroutines.flow.Flow

interface DirectDebitPaymentUseCase {
    suspend fun pay(requestModel: DirectDebitPayRequestModel): Flow<*>
}
