package com.telnorio.ewano.data.source.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.paging.loaders.BillHistoryLoadCollector
import com.telnorio.ewano.core.data.repository.payments.BillRepository
import com.telnorio.ewano.core.data.source.entity.payments.BillHistoryEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pages bill history 100 items at a time, using key 1 as the first page.
 */
class BillHistoryPagingSource(
    private val billRepository: BillRepository,
    private val from: String,
    private val subType: String
) : BasePagingSource<Int, BillHistoryEntity>() {
    val TAG = "BillHistoryPagingSource"
    private val PAGE_INDEX = 1
    private var startIndex = 0
    val size = 100
    var previousKey: Int? = null
    lateinit var loadResult: LoadResult<Int, BillHistoryEntity>

    /**
     * The collector must assign loadResult before collect returns, or the return throws on an
     * uninitialized lateinit.
     */
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, BillHistoryEntity> {
        val pagePosition = params.key ?: PAGE_INDEX

        // The offset is set only for keys above 1 that differ from previousKey. For example, key 2
        // gives start 100 and key 3 gives start 200.
        params.key?.let {
            if (it > PAGE_INDEX && previousKey != pagePosition) startIndex = (it - PAGE_INDEX) * size
        }

        val result = billRepository.getBillsHistory(
            from,
            subType,
            startIndex,
            size
        )

        result.collect(BillHistoryLoadCollector(this, pagePosition, params) as FlowCollector<Any?>)

        return loadResult
    }

    /**
     * Refresh uses the prevKey of the page nearest the anchor plus 1, or else its nextKey minus 1,
     * so it reloads that page's key.
     */
    override fun getRefreshKey(state: PagingState<Int, BillHistoryEntity>): Int? {
        return state.anchorPosition?.let { intValue ->
            state.closestPageToPosition(intValue)
                .let { it?.prevKey?.plus(1) ?: it?.nextKey?.minus(1) }
        }
    }
}
