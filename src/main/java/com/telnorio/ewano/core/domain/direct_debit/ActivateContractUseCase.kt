/*
 * Declares direct debit contract operations: activation and update suspend and return Flow, while
 * building the redirect string is synchronous.
 */
package com.telnorio.ewano.core.domain.direct_debit

import com.telnorio.ewano.core.data.source.entity.direct_debit.ContractDetailEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.ActivateContractReq
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.UpdateContractReq
import kotlinx.coroutines.flow.Flow

interface ActivateContractUseCase {
    suspend fun activateContract(req: ActivateContractReq): Flow<*>
    /**
     * Builds a redirect string from a contract detail entity without suspending.
     */
    fun createVellaRelRedirect(
        contractDetailEntity: ContractDetailEntity
    ): String
    /**
     * Takes the contract id separately from the update request body.
     */
    suspend fun updateContract(updateContractReq: UpdateContractReq, id: String): Flow<*>
}
