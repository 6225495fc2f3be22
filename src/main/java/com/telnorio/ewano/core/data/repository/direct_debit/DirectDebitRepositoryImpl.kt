/*
 * Performs direct-debit contract calls by wrapping a lambda or collector object in a cold flow and
 * moving that work onto the IO dispatcher. Each method passes this repository and its arguments to
 * the object, which writes to the flow collector. flowOn makes the builder block run on the
 * dispatcher that ioDispatchers() returns, while the caller keeps collecting in its own context.
 * Building the flow does not suspend, and the remote call starts only when the flow is collected.
 */
package com.telnorio.ewano.core.data.repository.direct_debit

import app.directdebit.ActivateContractLambda
import app.directdebit.DeleteContractLambda
import app.directdebit.SwitchContractStateLambda
import app.directdebit.UpdateContractCollector
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.ActivateContractReq
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.SwitchContractStateReq
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.UpdateContractReq
import com.telnorio.ewano.core.data.source.remote.webService.DirectDebitWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DirectDebitRepositoryImpl(
    val debitWebService: DirectDebitWebService,
    private val dispatcher: CoroutineDispatchers
) : BaseRepository(),  DirectDebitRepository{


    override suspend fun activateContract(req: ActivateContractReq): Flow<*> {
        return flow { ActivateContractLambda(this@DirectDebitRepositoryImpl, req)(this) }
            .flowOn(dispatcher.ioDispatchers())
    }

    override suspend fun changeContractStatus(
        id: String,
        req: SwitchContractStateReq
    ): Flow<*> {
        return flow { SwitchContractStateLambda(this@DirectDebitRepositoryImpl, id, req)(this) }
            .flowOn(dispatcher.ioDispatchers())
    }

    override suspend fun deleteContract(id: String): Flow<*> {
        return flow { DeleteContractLambda(this@DirectDebitRepositoryImpl, id)(this) }
            .flowOn(dispatcher.ioDispatchers())
    }

    override suspend fun updateContract(
        req: UpdateContractReq,
        id: String
    ): Flow<*> {
        // Unlike the other three, UpdateContractCollector is driven through collect rather than
        // invoke, and it takes the request before the id.
        return flow { UpdateContractCollector(this@DirectDebitRepositoryImpl, req, id).collect(this) }
            .flowOn(dispatcher.ioDispatchers())
    }
}
