/*
 * Declares wallet operations: balance reads from memory, the local store or remote, transaction
 * lists, remaining amount calculation, gift balance activation, the linked card and card display
 * setting in the local store, and credit and contract steps. Most calls return flows of untyped
 * values. A few plain functions read or write local state directly.
 */
package com.telnorio.ewano.core.data.repository.wallet

import com.telnorio.ewano.core.data.source.entity.account.RegisterCreditRemoteRequest
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletLinkedCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceId
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import kotlinx.coroutines.flow.Flow

interface WalletBalanceAndTransactionRepository {
    suspend fun getTransferTransactions(map: Map<String, String>): Flow<Any?>
    suspend fun getWalletTransactionBalances(transactionId: String): Flow<Any?>
    /**
     * balances defaults to null, and in that case the implementation adds no balances entry to the
     * request.
     */
    suspend fun calculate(value: String, balances: String? = null, walletBalanceRequestModel: WalletBalanceRequestModel): Flow<Any?>
    /**
     * Returns its flow without suspending; only collecting the flow needs a coroutine.
     */
    fun getBalance(walletBalanceRequestModel: WalletBalanceRequestModel): Flow<Any?>
    suspend fun getBalanceFromRemote(walletBalanceRequestModel: WalletBalanceRequestModel): Flow<Any?>
    fun getWalletBalanceFromRemoteForPayment(walletBalanceRequestModel: WalletBalanceRequestModel): Flow<Any?>
    suspend fun getWalletTransaction(map: Map<String, String>): Flow<Any?>
    /**
     * Clears the balance from memory and from the store in a single call.
     */
    fun removeBalanceFromMemoryAndLocal()
    suspend fun getWalletBalanceInMemoryOrLocal(): Flow<Any?>
    /** The balance held in memory, without reading the stored copy. */
    fun getBalanceFromMemory(): WalletBalanceEntity?
    suspend fun getAllWalletBalanceFromLocal(): WalletBalanceEntity?
    suspend fun activeGiftBalance(walletBalanceId: WalletBalanceId): Flow<Any?>
    fun getLinkedCardFromLocal(): WalletLinkedCardEntity?
    fun saveCardManageableShowStatus(show: Boolean)
    suspend fun getContract(): Flow<Any?>
    suspend fun getLorbeRel(): Flow<Any?>
    suspend fun getCredit(): Flow<Any?>
    suspend fun registerCredit(registerCreditRemoteRequest: RegisterCreditRemoteRequest): Flow<Any?>
    suspend fun activeCredit(): Flow<Any?>
    suspend fun verifyContract(): Flow<Any?>
    suspend fun verifyRule(): Flow<Any?>
}
