/*
 * Declares wallet-balance access that can be cleared or refreshed, with or without a returned
 * Flow. The balance can also be read from memory or local storage, or narrowed to the main balance
 * and its id.
 */
package com.telnorio.ewano.core.domain.wallet

import kotlinx.coroutines.flow.Flow

interface WalletBalanceInMemoryOrLocalOrRemoteUseCase {

    fun clearBalanceInstance()

    suspend fun updateWalletBalanceFlow(): Flow<*>

    suspend fun updateWalletBalance()

    suspend fun getWalletBalanceInMemoryOrLocal():Flow<*>

    suspend fun getWalletMainBalance():Flow<*>

    suspend fun getMainWalletBalanceId():Flow<*>

    /** The balance held in memory, null until one is loaded. */
    fun getCachedBalance(): com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity?
}
