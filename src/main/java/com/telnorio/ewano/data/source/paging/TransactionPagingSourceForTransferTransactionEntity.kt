/*
 * Loads transfer transactions page by page for the Paging library. load advances the "start" entry
 * of the caller's parameter map by 20 for each later page and asks the repository for transfer
 * transactions with that map. It then collects the flow through
 * TransactionForTransferLoadCollector, which must assign loadResult before it is returned.
 */
package com.telnorio.ewano.data.source.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.paging.loaders.TransactionForTransferLoadCollector
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository
import com.telnorio.ewano.core.data.source.entity.account.TransferTransactionEntity
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector

class TransactionPagingSourceForTransferTransactionEntity(
    private val transactionRepository: WalletBalanceAndTransactionRepository,
    private val map: HashMap<String, String>

) : BasePagingSource<Int, TransferTransactionEntity>() {
    var previousKey: Int? = null
    lateinit var loadResult: PagingSource.LoadResult<Int, TransferTransactionEntity>
    private val PAGE_INDEX = 1
    private var startIndex = 0
    val TAG = "TransactionPagingSourceForTransferTransactionEntity"
    val size=20

    override fun getRefreshKey(state: PagingState<Int, TransferTransactionEntity>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)
            // A page whose nextKey is 4 yields 3 as the reload key; with no anchor position or no
            // next key the result is null.
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, TransferTransactionEntity> {
        val pageIndex = params.key ?: PAGE_INDEX
        val key = params.key
        if (key != null) {
            if (key > 1) {
                // Skipped when previousKey equals the requested page; otherwise the offset grows
                // by one page per load, so keys 2 and 3 ask from 20 and 40.
                if (previousKey == null || previousKey != pageIndex) {
                    startIndex += size
                    map["start"] = startIndex.toString()
                }
            }
        }

        val response = transactionRepository.getTransferTransactions(map)
        response.collect(TransactionForTransferLoadCollector(this, pageIndex, params) as FlowCollector<Any?>)


        return loadResult
    }

}
