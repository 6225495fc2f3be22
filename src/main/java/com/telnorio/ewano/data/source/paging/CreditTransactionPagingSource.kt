/*
 * Pages credit transactions between startTime and endTime, working out each request's offset from
 * the page key alone. The repository flow is cast to a flow of ResponseState lists and collected
 * by CreditTransactionLoadCollector, which gets this instance and must set loadResult before load
 * returns it. Because the offset comes only from the key, a retry or a refresh of the same key
 * asks for the same range again.
 */
package com.telnorio.ewano.data.source.paging

import androidx.paging.PagingState
import app.paging.loaders.CreditTransactionLoadCollector
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.CreditRepository
import kotlinx.coroutines.flow.Flow
import com.telnorio.ewano.core.data.source.entity.credit.CreditTransactionsEntity

/**
 * Pages transactions 20 at a time; startTime and endTime are passed on unchanged.
 */
class CreditTransactionPagingSource(
    private val repository: CreditRepository,
    private val startTime: String,
    private val endTime: String
) : BasePagingSource<Int, CreditTransactionsEntity>() {
    val TAG = "CreditTransactionPagingSource"
    private val PAGE_INDEX = 1
    private var startIndex = 0
    val size = 20
    var previousKey: Int? = null
    lateinit var loadResult: LoadResult<Int, CreditTransactionsEntity>

    /**
     * This reloads the anchor page's key as nextKey minus 1. With no nextKey, for example on the
     * last page, it returns null, so load falls back to key 1 and offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, CreditTransactionsEntity>): Int? {
        return state.anchorPosition?.let { intValue ->
            state.closestPageToPosition(intValue)
                .let { state.closestPageToPosition(intValue)?.nextKey?.minus(1) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CreditTransactionsEntity> {
        val pagePosition = params.key ?: PAGE_INDEX

        // The offset is derived from the key. For example, key 2 gives start 20
        // and key 3 gives start 40; no key (a refresh) starts at 0.
        startIndex = (pagePosition - PAGE_INDEX) * size

        // Each call asks for exactly size items starting at startIndex, so page 1 covers items 0
        // to 19.
        val result = repository.getTransactions(
            startTime = startTime,
            endTime = endTime,
            startIndex = startIndex,
            size = size
        )

        (result as Flow<ResponseState<List<CreditTransactionsEntity>>>).collect(CreditTransactionLoadCollector(this, pagePosition, params))

        return loadResult
    }
}
