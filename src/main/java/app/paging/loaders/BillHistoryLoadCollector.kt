/*
 * Turns one bill history response into the paging source's loadResult. It keeps only bills with a
 * non-empty billUniqueId, one per id, and sets both a previous and a next page key.
 */
package app.paging.loaders

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.BillHistoryEntity
import com.telnorio.ewano.data.source.paging.BillHistoryPagingSource
import kotlinx.coroutines.flow.FlowCollector

internal class BillHistoryLoadCollector(
    private val source: BillHistoryPagingSource,
    private val pageOffset: Int,
    private val pagingState: LoadParams<Int>
) : FlowCollector<ResponseState<List<BillHistoryEntity>>> {

    override suspend fun emit(value: ResponseState<List<BillHistoryEntity>>) {
        if (value is ResponseState.Success) {
            val data = value.data ?: arrayListOf()
            // Each load asks for source.size bills, so the next page is the next key.
            val nextOffset = if (data.isEmpty() || data.size < source.size) null else pageOffset + 1

            // The next key above is computed from the unfiltered size, so dropping blank or
            // repeated ids never ends paging early. distinctBy keeps the first bill for each id.
            val uniqueList = data
                .filter { it.transactionInfo.billUniqueId.isNotEmpty() }
                .distinctBy { it.transactionInfo.billUniqueId }

            // Offset 3 gives previous key 2; offset 1 or less gives null, the start of the list.
            source.loadResult = LoadResult.Page(uniqueList, if (pageOffset > 1) pageOffset - 1 else null, nextOffset)
        } else {
            source.previousKey = pagingState.key
            value.localException?.let {
                source.loadResult =
                    LoadResult.Error(LocalException(it.httpCode, it.errorMessage, it.localCode))
            }
        }
    }
}
