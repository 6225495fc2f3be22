/*
 * Gives access to the wallet balance through the repository: clearing the memory and local copies,
 * refreshing from the remote, reading the cached value, and deriving the main balance's id or
 * amount. The read paths are cold flows built on RemoteBalanceLambda and MainBalanceFlowLambda,
 * which both receive this instance. getMainWalletBalanceId in turn collects
 * getWalletBalanceInMemoryOrLocal.
 */
package com.telnorio.ewano.data.usecase.wallet

import app.wallet.balance2.MainBalanceFlowLambda
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class WalletBalanceRemoteLocalOrInMemoryUseCaseImp(
    val walletBalanceAndTransactionRepository: WalletBalanceAndTransactionRepository
) : WalletBalanceInMemoryOrLocalOrRemoteUseCase {
    val TAG = this@WalletBalanceRemoteLocalOrInMemoryUseCaseImp::class.java.simpleName

    /**
     *
     * clear wallet balance from memory and local cache
     */
    override  fun clearBalanceInstance() {
        walletBalanceAndTransactionRepository.removeBalanceFromMemoryAndLocal()
    }

    override suspend fun updateWalletBalance() {

        val model = WalletBalanceRequestModel()

        // collect() with no action runs the remote fetch to completion and discards what it emits,
        // so the caller only suspends until the update is done.
        walletBalanceAndTransactionRepository.getBalanceFromRemote(model).collect()


    }

    /**
     * Unlike updateWalletBalance, this returns the repository's flow uncollected, with a fresh
     * default request model, and leaves collection to the caller.
     */
    override suspend fun updateWalletBalanceFlow() =
        walletBalanceAndTransactionRepository.getBalanceFromRemote(WalletBalanceRequestModel())

    override suspend fun getWalletBalanceInMemoryOrLocal() = flow<Any?> {
        app.wallet.balance2.RemoteBalanceLambda(this@WalletBalanceRemoteLocalOrInMemoryUseCaseImp).collect(this)
    }

    /**
     * The main balance's id, once the in-memory or local balance is read (a success state; the wallet-to-wallet
     * transfer names it as its source).
     */
    override suspend fun getMainWalletBalanceId(): Flow<ResponseState<String?>> = flow {
        // Non-success states are dropped rather than forwarded, so collectors see only successes.
        // The id is null when no balance is marked main or the data is null.
        getWalletBalanceInMemoryOrLocal().collect { state ->
            if (state is ResponseState.Success<*>) emit(ResponseState.Success((state.data as WalletBalanceEntity?)?.balances?.find { it.main }?.balanceId))
        }
    }

    /** The main balance's value (MainBalanceFlowLambda: non-success states as local errors). */
    override suspend fun getWalletMainBalance(): Flow<ResponseState<Long?>> = flow {
        MainBalanceFlowLambda(this@WalletBalanceRemoteLocalOrInMemoryUseCaseImp).collect(this)
    }

    override fun getCachedBalance() = walletBalanceAndTransactionRepository.getBalanceFromMemory()


}
