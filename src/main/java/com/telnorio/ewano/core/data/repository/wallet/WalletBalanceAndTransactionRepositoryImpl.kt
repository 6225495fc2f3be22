/*
 * Serves wallet data as cold flows built on the web service, a local store helper and a balance
 * field kept in memory. Simple calls emit the raw service response once. Others pass this
 * repository to separate flow objects that emit into the collector, or go through remoteState with
 * a mapper. getBalance prefers the in-memory balance. removeBalanceFromMemoryAndLocal clears both
 * copies, so getBalance falls back to remote until the field is set again.
 */
package com.telnorio.ewano.core.data.repository.wallet

import android.annotation.SuppressLint
import android.util.Log
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.extension.wallet.toWalletBalancesEntity
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.ActiveCreditEntity
import com.telnorio.ewano.core.data.source.entity.account.LorbeRelEntity
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.repository.remoteState
import kotlinx.coroutines.flow.emitAll
import com.telnorio.ewano.core.data.source.entity.account.RegisterCreditRemoteRequest
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletLinkedCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceId
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import com.telnorio.ewano.core.data.source.remote.webService.AccountWalletWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WalletBalanceAndTransactionRepositoryImpl(
    val accountWalletWebService: AccountWalletWebService,
    val dataStoreHelper: DataStoreHelper,
) : BaseRepository(), WalletBalanceAndTransactionRepository {
    /** Set by the remote fetch (WalletBalanceRefreshBlock) and by the local read from the store (LocalWalletBalanceLoader). */
    var walletBalanceInMemory: WalletBalanceEntity? = null
    override fun getBalanceFromMemory() = walletBalanceInMemory

    /**
     * Log tag for this class, used by getBalanceFromRemote.
     */
    val TAG = "WalletBalanceAndTransactionRepository"

    /** Loading, then the page mapped to its entities (or the error), as the paging source's collector reads it. */
    override suspend fun getTransferTransactions(map: Map<String, String>): Flow<Any?> = flow {
        // The collector is cast to a collector of ResponseState values, as the lambda expects.
        // Generic erasure means the cast is not checked at run time, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        app.wallet.balance.FetchTransferTransactionsLambda(this@WalletBalanceAndTransactionRepositoryImpl, map)(this as kotlinx.coroutines.flow.FlowCollector<ResponseState<Any>>)
    }

    /**
     * Collects the balances flow for the transaction into this collector, passing on each of its
     * values in order.
     */
    override suspend fun getWalletTransactionBalances(transactionId: String): Flow<Any?> = flow {
        app.wallet.balance.FetchWalletBalancesFlow(this@WalletBalanceAndTransactionRepositoryImpl, transactionId).collect(this)
    }

    override suspend fun calculate(
        value: String,
        balances: String?,
        walletBalanceRequestModel: WalletBalanceRequestModel
    ): Flow<Any?> = flow {
        // Builds the query from the request's map, then adds accountId and, only if balances is
        // non-null, a balances entry; a later pair replaces an equal key. For example, value "12"
        // with null balances adds just accountId=12, while balances "3" also adds balances=3.
        emit(accountWalletWebService.calculateRemainAmount(walletBalanceRequestModel.getWalletBalanceMap() + ("accountId" to value) + listOfNotNull(balances?.let { "balances" to it })))
    }

    override suspend fun getBalanceFromRemote(walletBalanceRequestModel: WalletBalanceRequestModel): Flow<Any?> = flow {
        Log.i(TAG, "getBalanceFromRemote: ")
        // The stored request time is cleared first, on every collection, before the refresh block
        // emits into this collector.
        dataStoreHelper.removeRequestTime()
        app.wallet.balance.WalletBalanceRefreshBlock(this@WalletBalanceAndTransactionRepositoryImpl, walletBalanceRequestModel)(this)
    }

    /** Loading, then the balance mapped to its entity (or the error), as the balance collectors read it. */
    private suspend fun kotlinx.coroutines.flow.FlowCollector<Any?>.emitWalletBalance(walletBalanceRequestModel: WalletBalanceRequestModel) =
        emitAll(remoteState({ it.toWalletBalancesEntity() }) { accountWalletWebService.getWalletBalance(walletBalanceRequestModel.getWalletBalanceMap()) })

    /**
     * Always calls the remote service, ignores walletBalanceInMemory and does not store the
     * result. It shares emitWalletBalance with the remote branch of getBalance.
     */
    override fun getWalletBalanceFromRemoteForPayment(walletBalanceRequestModel: WalletBalanceRequestModel): Flow<Any?> = flow {
        emitWalletBalance(walletBalanceRequestModel)
        }

    override suspend fun getWalletBalanceInMemoryOrLocal(): Flow<Any?> = flow<ResponseState<WalletBalanceEntity?>> {
        app.wallet.balance.LocalWalletBalanceLoader(this@WalletBalanceAndTransactionRepositoryImpl).load(this)
    }

    // Served from memory when present, otherwise fetched from remote
    override fun getBalance(walletBalanceRequestModel: WalletBalanceRequestModel): Flow<Any?> = flow {
        // The field is copied to a local so the null check and the emit see one value, which also
        // allows the smart cast. When the field is null, the remote read that follows is not
        // written back by this method.
        val inMemory = walletBalanceInMemory
        if (inMemory != null) emit(ResponseState.Success(inMemory)) else emitWalletBalance(walletBalanceRequestModel)
    }

    /** Loading, then the page mapped to its entities (or the error), as the paging source's collector reads it. */
    override suspend fun getWalletTransaction(map: Map<String, String>): Flow<Any?> = flow {
        app.wallet.balance.WalletTransactionsFetcher(this@WalletBalanceAndTransactionRepositoryImpl, map).fetch(this)
    }

    /**
     * Removes the stored copy first, then the field. After this, getBalance reads from remote
     * until something sets the field again.
     */
    override fun removeBalanceFromMemoryAndLocal() {
        dataStoreHelper.removeWalletBalance()
        walletBalanceInMemory = null
    }

    /**
     * Reads only the stored copy, even when the field holds a balance.
     */
    override suspend fun getAllWalletBalanceFromLocal(): WalletBalanceEntity? {
        return dataStoreHelper.walletBalance
    }

    /**
     * Like getLorbeRel, verifyRule and registerCredit, this emits the raw service response once
     * per collection, unmapped.
     */
    override suspend fun activeGiftBalance(walletBalanceId: WalletBalanceId): Flow<Any?> = flow {
        emit(accountWalletWebService.activeGiftBalance(walletBalanceId))
        }

    override fun getLinkedCardFromLocal(): WalletLinkedCardEntity? {
        return dataStoreHelper.getLinkedCard()
    }

    override fun saveCardManageableShowStatus(show: Boolean) {
        dataStoreHelper.saveAccessibilityEwanoCard(show)
    }

    /**
     * Hands the typed collector to the credit lambda. getContract and activeCredit follow the same
     * pattern with their own flow objects.
     */
    override suspend fun getCredit(): Flow<Any?> = flow<ResponseState<CreditEntity>> {
        app.wallet.balance.FetchCreditLambda(this@WalletBalanceAndTransactionRepositoryImpl)(this)
    }

    /**
     * Emits the raw relation response. getContract instead runs the fetch block, which emits
     * ResponseState values of LorbeRelEntity.
     */
    override suspend fun getLorbeRel(): Flow<Any?> = flow {
        emit(accountWalletWebService.getLorbeRel())
    }

    override suspend fun getContract(): Flow<Any?> = flow<ResponseState<LorbeRelEntity>> {
        app.wallet.balance.LorbeRelFetchBlock(this@WalletBalanceAndTransactionRepositoryImpl)(this)
    }

    override suspend fun verifyContract(): Flow<Any?> = flow<ResponseState<Any?>> {
        app.wallet.balance.VerifyContractFlow(this@WalletBalanceAndTransactionRepositoryImpl).collect(this)
    }
    override suspend fun verifyRule(): Flow<Any?> = flow {
        emit(accountWalletWebService.verifyRules())
    }


    @SuppressLint("SuspiciousIndentation")
    override suspend fun registerCredit(registerCreditRemoteRequest: RegisterCreditRemoteRequest): Flow<Any?> = flow {
        emit(accountWalletWebService.registerCredit(registerCreditRemoteRequest))
    }

    override suspend fun activeCredit(): Flow<Any?> = flow<ResponseState<ActiveCreditEntity?>> {
        app.wallet.balance.ActiveCreditFlow(this@WalletBalanceAndTransactionRepositoryImpl)(this)
    }
}
