/*
 * Declares suspending fetches of wallet and transfer transactions, each taking its query as a
 * string-to-string HashMap.
 */
package com.telnorio.ewano.core.domain.wallet

import kotlinx.coroutines.flow.Flow
import java.util.HashMap

interface TransactionUseCase {
    suspend fun getWalletTransaction(map: HashMap<String,String>): Flow<*>
    suspend fun getTransferTransactions(map: HashMap<String,String>): Flow<*>
}
