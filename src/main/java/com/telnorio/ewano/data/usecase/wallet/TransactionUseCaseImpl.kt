/*
 * Exposes two paged transaction histories as Paging flows, one for transfers and one for wallet
 * transactions. Each is backed by its own paging source over the shared repository and the
 * caller's query map.
 */
package com.telnorio.ewano.data.usecase.wallet

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository
import com.telnorio.ewano.core.domain.wallet.TransactionUseCase
import com.telnorio.ewano.data.source.paging.TransactionPagingSource
import com.telnorio.ewano.data.source.paging.TransactionPagingSourceForTransferTransactionEntity

class TransactionUseCaseImpl(
    val walletBalanceAndTransactionRepository: WalletBalanceAndTransactionRepository
) : TransactionUseCase {
    private val TAG = TransactionUseCaseImpl::class.java.simpleName

    /**
     * params must contain a "size" key holding an integer, which sets the page size. getValue
     * throws when the key is absent, and toInt throws when the value is not numeric.
     */
    override suspend fun getTransferTransactions(params: HashMap<String, String>) = Pager(
        PagingConfig(params.getValue("size").toInt())
    ) {
        TransactionPagingSourceForTransferTransactionEntity(walletBalanceAndTransactionRepository, params)
    }.flow


    override suspend fun getWalletTransaction(params: HashMap<String, String>) = Pager(
        PagingConfig(params.getValue("size").toInt())
    ) {
        TransactionPagingSource(walletBalanceAndTransactionRepository, params)
    }.flow


}
