/*
 * Declares the direct-debit contract calls: activate, delete, change status and update, each
 * returning a flow the caller must collect.
 */
package com.telnorio.ewano.core.data.repository.direct_debit

import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.ActivateContractReq
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.SwitchContractStateReq
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.UpdateContractReq
import kotlinx.coroutines.flow.Flow

interface DirectDebitRepository {


    suspend fun activateContract(req: ActivateContractReq): Flow<*>

    suspend fun deleteContract(id: String): Flow<*>

    suspend fun changeContractStatus(id: String, req: SwitchContractStateReq): Flow<*>

    /**
     * Takes the request before the id, the reverse of changeContractStatus.
     */
    suspend fun updateContract(req: UpdateContractReq, id: String): Flow<*>

}
