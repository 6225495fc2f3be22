/*
 * Turns one PrileRa transaction response into the paging source's loadResult, with no previous key
 * and a next key that advances by loadSize divided by source.size.
 */
package app.paging.loaders

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaTransactionEntity
import com.telnorio.ewano.data.source.paging.PrileRaTransactionPagingSource
import kotlinx.coroutines.flow.FlowCollector

internal class PrileRaTransactionLoadCollector(
    private val source: PrileRaTransactionPagingSource,
    private val pageOffset: Int,
    private val pagingState: LoadParams<Int>
) : FlowCollector<ResponseState<List<PrileRaTransactionEntity>>> {
    override suspend fun emit(value: ResponseState<List<PrileRaTransactionEntity>>) {
        if (value is ResponseState.Success) {
            val list = value.data ?: arrayListOf()
            val next = if (list.isNullOrEmpty() || list.size < source.size) null
            else {
                // With source.size 10, offset 1 and loadSize 30, the next key is 4; a short or
                // empty page gives null.
                pageOffset + pagingState.loadSize / source.size
            }
            source.loadResult = LoadResult.Page(list, null, next)
        } else {
            // Any non-Success state, Loading included, records the requested key; loadResult
            // changes only when a localException is present.
            source.previousKey = pagingState.key
            value.localException?.let {
                source.loadResult =
                    LoadResult.Error(LocalException(it.httpCode, it.errorMessage, it.localCode))
            }
        }
    }
}
