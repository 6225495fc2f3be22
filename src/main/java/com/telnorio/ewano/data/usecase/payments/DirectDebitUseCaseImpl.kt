/*
 * Implements the direct debit use case by passing each request to DirectDebitRepository and
 * re-emitting every value of the repository's flow through a new outer flow.
 */
package com.telnorio.ewano.data.usecase.payments

import com.telnorio.ewano.core.data.repository.payments.DirectDebitRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.PayByDirectDebitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.RequestToConnectBankAccountRequest
import com.telnorio.ewano.core.domain.payments.DirectDebitUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class DirectDebitUseCaseImpl(
        private val repo: DirectDebitRepository
) : DirectDebitUseCase {

    /**
     * The repository is only called inside the flow block, so nothing runs until collection.
     */
    override suspend fun payFromDirectDebit(req: PayByDirectDebitRequest): Flow<Any?> = flow { emitAll(repo.payFromDirectDebit(req)) }
    override suspend fun cancelBankAccountContract(id: String): Flow<Any?> = flow { emitAll(repo.cancelBankAccountContract(id)) }
    /**
     * Forwards to the repository's requestToConnectBankAccount.
     */
    override suspend fun connectToBankAccount(req: RequestToConnectBankAccountRequest): Flow<Any?> = flow { emitAll(repo.requestToConnectBankAccount(req)) }
}
