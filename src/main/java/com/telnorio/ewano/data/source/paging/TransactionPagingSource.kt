/*
 * Loads wallet transactions in pages for the Paging library. Before each later page it advances
 * the "start" entry of the caller's parameter map by 20, then sends that map to the repository.
 * The returned flow is collected through TransactionLoadCollector, which gets this source and must
 * assign loadResult before load returns it.
 */
package com.telnorio.ewano.data.source.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.paging.loaders.TransactionLoadCollector
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionEntity
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector

class TransactionPagingSource(
    private val walletBalanceAndTransactionRepository: WalletBalanceAndTransactionRepository,
    private val map: HashMap<String, String>
) : BasePagingSource<Int, WalletTransactionEntity>() {
    var previousKey: Int? = null
    lateinit var loadResult: PagingSource.LoadResult<Int, WalletTransactionEntity>
    private val PAGE_INDEX = 1
    /**
     * Running offset kept across loads. It is added to rather than recomputed from the key, so its
     * value depends on how many later-page loads have run: keys 2 then 3 give 20 then 40.
     */
    private var startIndex = 0
    val TAG = "TransactionPagingSource"
    val size=20

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, WalletTransactionEntity> {
        val pageIndex = params.key ?: PAGE_INDEX
        val key = params.key
        if (key != null) {
            if (key > 1) {
                if (previousKey == null || previousKey != pageIndex) {
                    startIndex += size
                    // This is the caller's own map, so the new offset stays in it for later
                    // requests.
                    map["start"] = startIndex.toString()
                }
            }
        }
        val response = walletBalanceAndTransactionRepository.getWalletTransaction(map)
        response.collect(TransactionLoadCollector(this, pageIndex, params) as FlowCollector<Any?>)
        return loadResult
    }

    override fun getRefreshKey(state: PagingState<Int, WalletTransactionEntity>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

}
