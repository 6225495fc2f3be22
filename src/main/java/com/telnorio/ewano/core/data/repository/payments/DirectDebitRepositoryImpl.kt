/*
 * Implements the direct debit repository by passing each call to DirectDebitWebService inside a
 * cold flow that emits the call's single result unchanged, so nothing is sent until the Flow is
 * collected.
 */
package com.telnorio.ewano.core.data.repository.payments

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.PayByDirectDebitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.RequestToConnectBankAccountRequest
import com.telnorio.ewano.core.data.source.remote.webService.DirectDebitWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DirectDebitRepositoryImpl(
        private val debitWebService: DirectDebitWebService
) : BaseRepository(), DirectDebitRepository {
    /**
     * Each collection sends the payment again, and any exception from the web service reaches the
     * collector.
     */
    override suspend fun payFromDirectDebit(req: PayByDirectDebitRequest): Flow<Any?> =
            flow { emit(debitWebService.payFromDirectDebit(req)) }

    /**
     * Cancellation is carried out by the web service's deleteContract call.
     */
    override suspend fun cancelBankAccountContract(id: String): Flow<Any?> =
            flow { emit(debitWebService.deleteContract(id)) }

    override suspend fun requestToConnectBankAccount(req: RequestToConnectBankAccountRequest): Flow<Any?> =
            flow { emit(debitWebService.requestToConnectBankAccount(req)) }

}
