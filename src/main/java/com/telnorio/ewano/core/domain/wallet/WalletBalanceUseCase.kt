package com.telnorio.ewano.core.domain.wallet

import com.telnorio.ewano.core.data.source.entity.account.RegisterCreditRemoteRequest
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletLinkedCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceId
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import kotlinx.coroutines.flow.Flow as i

interface WalletBalanceUseCase {
    /**
     * Both remote calls take the same request model.
     */
    suspend fun getWalletBalanceFromRemote(walletBalanceRequestModel: WalletBalanceRequestModel): i<*>
    suspend fun getWalletBalanceFromRemoteForPayment(walletBalanceRequestModel: WalletBalanceRequestModel): i<*>
    /**
     * Returns the entity directly from local storage rather than type i.
     */
    suspend fun getAllWalletBalanceFromLocal():WalletBalanceEntity?
    suspend fun getWalletTransactionBalances(transactionId: String): i<*>
    suspend fun activeGiftBalance(walletBalanceId: WalletBalanceId): i<*>
    suspend fun getCredit(): i<*>
    suspend fun getLorbeRel(): i<*>
    suspend fun verifyRules(): i<*>
    suspend fun activeCredit(): i<*>
    suspend fun verifyContract(): i<*>
    suspend fun getCreditContract(): i<*>
    /**
     * The only credit call here that takes a request.
     */
    suspend fun registerCredit(registerCreditRemoteRequest: RegisterCreditRemoteRequest): i<*>

    /**
     * Not a suspend call, unlike the rest of this interface.
     */
    fun getLinkedCardFromLocal(): WalletLinkedCardEntity?
}
