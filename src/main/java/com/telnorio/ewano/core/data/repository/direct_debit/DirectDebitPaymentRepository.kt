/*
 * Declares a single direct-debit payment call that returns a flow to collect.
 */
package com.telnorio.ewano.core.data.repository.direct_debit

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitPayRequestModel
import kotlinx.coroutines.flow.Flow

interface DirectDebitPaymentRepository {

    suspend fun pay(requestModel: DirectDebitPayRequestModel): Flow<*>

}
