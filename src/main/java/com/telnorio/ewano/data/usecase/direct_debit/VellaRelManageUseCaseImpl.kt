/*
 * Switches a direct-debit contract's state and deletes a contract. Each method wraps a vellarel
 * flow or lambda in a flow builder and hands it this use case, the contract id and the collector.
 * The instance exposes its direct-debit repository and remote-profile use case to those objects,
 * while the local-update use case stays private.
 */
package com.telnorio.ewano.data.usecase.direct_debit

import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.SwitchContractStateReq
import com.telnorio.ewano.core.domain.direct_debit.VellaRelManageUseCase
import com.telnorio.ewano.core.domain.direct_debit.VellaRelUpdateLocalUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import app.vellarel.DeleteContractLambda
import app.vellarel.SwitchContractStateFlow
import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both methods return cold flows. Nothing runs until a flow is collected; a success is reported
 * once a fresh profile confirms it.
 */
class VellaRelManageUseCaseImpl(
    val repository: DirectDebitRepository,
    private val vellaRelUpdateLocalUseCase: VellaRelUpdateLocalUseCase,
    val profileUseCase: GetProfileFromRemoteUseCase,
) : VellaRelManageUseCase {


    override suspend fun changeContractStatus(
        id: String,
        req: SwitchContractStateReq,
    ): Flow<Any?> =
        flow {
            SwitchContractStateFlow(this@VellaRelManageUseCaseImpl, id, req)(this)


        }

    override suspend fun deleteContract(id: String): Flow<ResponseState<String?>> =
        flow {
            // The flow is typed to emit ResponseState values carrying a nullable String, and
            // anything thrown inside reaches the collector.
            DeleteContractLambda(this@VellaRelManageUseCaseImpl, id)(this)

        }
}
