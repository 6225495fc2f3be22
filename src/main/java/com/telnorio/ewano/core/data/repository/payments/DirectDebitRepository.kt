/*
 * Declares the direct debit data operations: paying, cancelling a bank account contract and
 * requesting a bank account connection, each returning a Flow of an untyped result.
 */
package com.telnorio.ewano.core.data.repository.payments

import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.PayByDirectDebitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.RequestToConnectBankAccountRequest
import kotlinx.coroutines.flow.Flow

interface DirectDebitRepository {
    suspend fun payFromDirectDebit(req: PayByDirectDebitRequest): Flow<Any?>
    suspend fun cancelBankAccountContract(id: String): Flow<Any?>
    suspend fun requestToConnectBankAccount(req: RequestToConnectBankAccountRequest): Flow<Any?>
}
