/*
 * Suspending contract management by id: status switching also takes a request body, deletion takes
 * only the id, and both return Flow.
 */
package com.telnorio.ewano.core.domain.direct_debit

import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.SwitchContractStateReq
import kotlinx.coroutines.flow.Flow

interface VellaRelManageUseCase {

    suspend fun changeContractStatus(id: String, req: SwitchContractStateReq): Flow<*>

    suspend fun deleteContract(id: String): Flow<*>
}
