/*
 * Pages transactions using a map of query values supplied by the caller, which load both reads and
 * writes. The page size comes from the map's "size" entry, and the "start" entry is rewritten as
 * the offset grows. The whole map is passed to the repository on every load, and
 * PrileRaTransactionLoadCollector must set loadResult before load returns it.
 */
package com.telnorio.ewano.data.source.paging

import androidx.paging.PagingState
import app.paging.loaders.PrileRaTransactionLoadCollector
import com.telnorio.ewano.core.data.repository.credit.PrileRaRepository
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaTransactionEntity
import java.util.HashMap

class PrileRaTransactionPagingSource(
    private val prileRaRepository: PrileRaRepository,
    private val map: HashMap<String, String>
) : BasePagingSource<Int, PrileRaTransactionEntity>() {
    val TAG = "TransactionPagingSource"
    private val PAGE_INDEX = 1
    private var startIndex = 0
    /**
     * A missing "size" entry gives 10, and a value that is not a number makes toInt throw.
     */
    val size = map["size"]?.toInt() ?: 10
    var previousKey: Int? = null
    lateinit var loadResult: LoadResult<Int, PrileRaTransactionEntity>

    override fun getRefreshKey(state: PagingState<Int, PrileRaTransactionEntity>): Int? {
        return state.anchorPosition?.let { intValue ->
            state.closestPageToPosition(intValue)
                .let { state.closestPageToPosition(intValue)?.nextKey?.minus(1) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PrileRaTransactionEntity> {
        val pagePosition = params.key ?: PAGE_INDEX

        params.key?.let {
            if (it > PAGE_INDEX && previousKey != pagePosition) {
                // With size 10, keys 2 and 3 give start 10 and 20, and the first load leaves any
                // "start" set by the caller untouched.
                startIndex += size
                map["start"] = startIndex.toString()
            }
        }

        val result = prileRaRepository.getPrileRaTransactions(
            hashMap = map
        )

        result.collect(PrileRaTransactionLoadCollector(this, pagePosition, params))

        return loadResult
    }
}
