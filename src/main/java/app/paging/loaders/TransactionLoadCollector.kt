/*
 * Turns one wallet transaction response into the paging source's loadResult. On Success this is a
 * page without a previous key; otherwise it is an error from the localException, with the
 * requested key kept as previousKey.
 */
package app.paging.loaders

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionEntity
import com.telnorio.ewano.data.source.paging.TransactionPagingSource
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionLoadCollector(
    private val source: TransactionPagingSource,
    private val pageOffset: Int,
    private val pagingState: LoadParams<Int>
) : FlowCollector<ResponseState<List<WalletTransactionEntity>>> {

    override suspend fun emit(value: ResponseState<List<WalletTransactionEntity>>) {
        if (value is ResponseState.Success) {
            val list = value.data ?: arrayListOf()
            // A page shorter than source.size is treated as the last; with loadSize 30, size 10
            // and offset 1, the next key is 4.
            val next = if (list.isNullOrEmpty() || list.size < source.size) null
            else {
                pageOffset + pagingState.loadSize / source.size
            }
            source.loadResult = LoadResult.Page(list, null, next)
        } else {
            source.previousKey = pagingState.key
            value.localException?.let {
                source.loadResult =
                    LoadResult.Error(LocalException(it.httpCode, it.errorMessage, it.localCode))
            }
        }
    }
}
