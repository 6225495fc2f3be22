/*
 * Turns one transfer transaction response into the paging source's loadResult. A full page gets
 * next key pageOffset + loadSize / source.size, a short or empty page ends paging, and no previous
 * key is ever set.
 */
package app.paging.loaders

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.TransferTransactionEntity
import com.telnorio.ewano.data.source.paging.TransactionPagingSourceForTransferTransactionEntity
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionForTransferLoadCollector(
    private val source: TransactionPagingSourceForTransferTransactionEntity,
    private val pageOffset: Int,
    private val pagingState: LoadParams<Int>
) : FlowCollector<ResponseState<List<TransferTransactionEntity>>> {

    override suspend fun emit(value: ResponseState<List<TransferTransactionEntity>>) {
        if (value is ResponseState.Success) {
            val list = value.data ?: arrayListOf()
            val next = if (list.isNullOrEmpty() || list.size < source.size) null
            else {
                // Integer division: loadSize 20 with source.size 10 at offset 2 gives 4, while a
                // loadSize below source.size adds 0 and repeats the offset.
                pageOffset + pagingState.loadSize / source.size
            }
            source.loadResult = LoadResult.Page(list, null, next)
        } else {
            // previousKey takes the key of the request that did not succeed.
            source.previousKey = pagingState.key
            value.localException?.let {
                source.loadResult =
                    LoadResult.Error(LocalException(it.httpCode, it.errorMessage, it.localCode))
            }
        }
    }
}
