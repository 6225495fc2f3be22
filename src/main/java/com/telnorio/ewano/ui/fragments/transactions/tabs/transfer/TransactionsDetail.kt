package com.telnorio.ewano.ui.fragments.transactions.tabs.transfer

import androidx.paging.PagingData
import com.telnorio.ewano.core.data.source.entity.account.TransferTransactionEntity
import com.telnorio.ewano.core.domain.wallet.TransactionUseCase
import kotlinx.coroutines.flow.Flow

// A row of the card transfer tab: the list (DelegateListAdapter.C) takes PagingData<Any>, its row
// delegate the TransferTransactionEntity pages that TransactionUseCase.getTransferTransactions gives.
val TransferTransactionEntity.asTransactionsDetail: Any get() = this

@Suppress("UNCHECKED_CAST")
suspend fun TransactionUseCase.loadTransactions(queries: HashMap<String, String>) =
    getTransferTransactions(queries) as Flow<PagingData<TransferTransactionEntity>>
