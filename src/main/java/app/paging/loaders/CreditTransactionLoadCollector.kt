package app.paging.loaders

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.CreditTransactionsEntity
import com.telnorio.ewano.data.source.paging.CreditTransactionPagingSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes the outcome of one credit transaction page load into the paging source's loadResult.
 */
internal class CreditTransactionLoadCollector(
    private val source: CreditTransactionPagingSource,
    private val pageOffset: Int,
    private val pagingState: LoadParams<Int>
) : FlowCollector<ResponseState<List<CreditTransactionsEntity>>> {
    override suspend fun emit(value: ResponseState<List<CreditTransactionsEntity>>) {
        if (value is ResponseState.Success) {
            val list = value.data ?: arrayListOf()
            // Fewer items than source.size means the last page, so the next key is null. Each
            // load asks for source.size items, so offset 1 gives 2.
            val next = if (list.isNullOrEmpty() || list.size < source.size) null
            else {
                pageOffset + 1
            }
            source.loadResult = LoadResult.Page(list, null, next)
        } else {
            // Any non-success response records previousKey; loadResult is set only if a
            // localException exists.
            source.previousKey = pagingState.key
            value.localException?.let {
                source.loadResult =
                    LoadResult.Error(LocalException(it.httpCode, it.errorMessage, it.localCode))
            }
        }
    }

}
