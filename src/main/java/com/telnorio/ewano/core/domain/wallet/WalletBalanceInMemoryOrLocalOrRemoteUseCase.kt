package com.telnorio.ewano.core.domain.wallet

import kotlinx.coroutines.flow.Flow as i

interface WalletBalanceInMemoryOrLocalOrRemoteUseCase {

    /**
     * Not a suspend call, unlike the other members here.
     */
    fun clearBalanceInstance()

    suspend fun updateWalletBalanceFlow(): i<*>

    /**
     * Returns nothing.
     */
    suspend fun updateWalletBalance()

    suspend fun getWalletBalanceInMemoryOrLocal():i<*>

    suspend fun getWalletMainBalance():i<*>

    suspend fun getMainWalletBalanceId():i<*>

    /** The balance held in memory, null until one is loaded. */
    fun getCachedBalance(): com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity?
}
