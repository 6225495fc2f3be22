package com.telnorio.ewano.core.domain.wallet

import kotlinx.coroutines.flow.Flow as i
import java.util.HashMap

interface TransactionUseCase {
    /**
     * Filters are passed as a string-to-string HashMap.
     */
    suspend fun getWalletTransaction(map: HashMap<String,String>): i<*>
    suspend fun getTransferTransactions(map: HashMap<String,String>): i<*>
}
