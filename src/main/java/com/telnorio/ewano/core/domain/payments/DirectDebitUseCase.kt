/*
 * Declares suspending direct-debit operations: paying, cancelling a bank account contract by id,
 * and connecting a bank account.
 */
package com.telnorio.ewano.core.domain.payments

import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.PayByDirectDebitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.RequestToConnectBankAccountRequest
import kotlinx.coroutines.flow.Flow

interface DirectDebitUseCase {
    /**
     * Each method returns Flow<Any?>, so emitted values may be null and need a type check before
     * use.
     */
    suspend fun payFromDirectDebit(req: PayByDirectDebitRequest): Flow<Any?>
    suspend fun cancelBankAccountContract(id: String): Flow<Any?>
    suspend fun connectToBankAccount(req: RequestToConnectBankAccountRequest): Flow<Any?>
}
