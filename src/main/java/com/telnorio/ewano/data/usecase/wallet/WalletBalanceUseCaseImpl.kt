/*
 * Serves every WalletBalanceUseCase call by delegating to the one injected
 * WalletBalanceAndTransactionRepository, and keeps no state beyond that reference. Local reads
 * hand back the repository's nullable entities unchanged. Remote operations return the
 * repository's untyped Flow, either directly or re-emitted through a fresh cold flow, so callers
 * must collect the returned flow to get any result.
 */
package com.telnorio.ewano.data.usecase.wallet

import android.annotation.SuppressLint

import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository
import com.telnorio.ewano.core.data.source.entity.account.RegisterCreditRemoteRequest
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletLinkedCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceId
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WalletBalanceUseCaseImpl(
    val walletRepository: WalletBalanceAndTransactionRepository
) : WalletBalanceUseCase {

    val TAG = "WalletBalanceUseCaseImpl"

    /**
     * Passes the repository's nullable entity through without defaulting, so a null from the
     * repository reaches the caller as is.
     */
    override suspend fun getAllWalletBalanceFromLocal(): WalletBalanceEntity? {
        return walletRepository.getAllWalletBalanceFromLocal()
    }

    /**
     * Unlike the other members this does not suspend, so it runs on whatever thread calls it.
     */
    override fun getLinkedCardFromLocal(): WalletLinkedCardEntity? {
        return walletRepository.getLinkedCardFromLocal()
    }

    override suspend fun getWalletBalanceFromRemote(walletBalanceRequestModel: WalletBalanceRequestModel): Flow<*> =
        walletRepository.getBalanceFromRemote(walletBalanceRequestModel)

    @SuppressLint("SimpleDateFormat")
    override suspend fun getWalletBalanceFromRemoteForPayment(walletBalanceRequestModel: WalletBalanceRequestModel): Flow<*> =
        flow { walletRepository.getBalanceFromRemote(walletBalanceRequestModel).collect { emit(it) } }

    override suspend fun getWalletTransactionBalances(transactionId: String): Flow<*> =
        walletRepository.getWalletTransactionBalances(transactionId)

    override suspend fun verifyRules(): Flow<*> =
        walletRepository.verifyRule()

    override suspend fun getLorbeRel(): Flow<*> =
        walletRepository.getLorbeRel()

    override suspend fun getCreditContract(): Flow<*> =
        walletRepository.getContract()

    override suspend fun verifyContract(): Flow<*> =
        walletRepository.verifyContract()

    /**
     * Uses the same deferred wrapping as the payment balance: the repository's getCredit runs only
     * once the returned flow is collected.
     */
    override suspend fun getCredit(): Flow<*> =
        flow { walletRepository.getCredit().collect { emit(it) } }

    override suspend fun registerCredit(registerCreditRemoteRequest: RegisterCreditRemoteRequest): Flow<*> =
        walletRepository.registerCredit(registerCreditRemoteRequest)

    override suspend fun activeCredit(): Flow<*> =
        walletRepository.activeCredit()

    override suspend fun activeGiftBalance(walletBalanceId: WalletBalanceId): Flow<*> =
        walletRepository.activeGiftBalance(walletBalanceId)
}
