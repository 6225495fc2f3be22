/*
 * Declares the wallet's suspending calls for balances, gift balance activation and a credit flow,
 * each returning a Flow. Alongside these are direct local reads of the balance and the linked
 * card.
 */
package com.telnorio.ewano.core.domain.wallet

import com.telnorio.ewano.core.data.source.entity.account.RegisterCreditRemoteRequest
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletLinkedCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceId
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import kotlinx.coroutines.flow.Flow

interface WalletBalanceUseCase {
    suspend fun getWalletBalanceFromRemote(walletBalanceRequestModel: WalletBalanceRequestModel): Flow<*>
    suspend fun getWalletBalanceFromRemoteForPayment(walletBalanceRequestModel: WalletBalanceRequestModel): Flow<*>
    /**
     * Returns the entity directly from local storage rather than type Flow.
     */
    suspend fun getAllWalletBalanceFromLocal():WalletBalanceEntity?
    suspend fun getWalletTransactionBalances(transactionId: String): Flow<*>
    suspend fun activeGiftBalance(walletBalanceId: WalletBalanceId): Flow<*>
    /**
     * This call and the following credit and contract calls take no arguments; only registerCredit
     * below takes a request.
     */
    suspend fun getCredit(): Flow<*>
    suspend fun getLorbeRel(): Flow<*>
    suspend fun verifyRules(): Flow<*>
    suspend fun activeCredit(): Flow<*>
    suspend fun verifyContract(): Flow<*>
    suspend fun getCreditContract(): Flow<*>
    /**
     * Unlike the other credit calls, this one takes a request body.
     */
    suspend fun registerCredit(registerCreditRemoteRequest: RegisterCreditRemoteRequest): Flow<*>

    /**
     * This is the only method here that does not suspend, and it may return null.
     */
    fun getLinkedCardFromLocal(): WalletLinkedCardEntity?
}
