package app.paging.loaders

import C0.g1_2
import C0.h1_2
import C0.i1_2
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.source.paging.TransactionPagingSourceForTransferTransactionEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Converts one transfer transaction page response into the paging source's loadResult.
 */
internal class TransactionForTransferLoadCollector(
    private val source: TransactionPagingSourceForTransferTransactionEntity,
    private val pageOffset: Ref.IntRef,
    private val pagingState: g1_2<Int>
) : FlowCollector<ResponseState<List<TransferTransactionEntity>>> {

    override suspend fun emit(value: ResponseState<List<TransferTransactionEntity>>) {
        if (value is ResponseState.Success) {
            val list = value.data ?: arrayListOf()
            // The next key is null when the page is empty or shorter than source.size. Otherwise,
            // offset 4, a 10, size 10 gives 4 + 1 = 5.
            val next = if (list.isNullOrEmpty() || list.size < source.size) null
            else {
                pageOffset.element + pagingState.a / source.size
            }
            source.loadResult = i1_2(list, next)
        } else {
            // Any non-success response records previousKey; loadResult is replaced only when a
            // localException comes with it.
            source.previousKey = pagingState.a()
            value.localException?.let {
                source.loadResult =
                    h1_2(LocalException(it.httpCode, it.errorMessage, it.localCode))
            }
        }
    }
}
