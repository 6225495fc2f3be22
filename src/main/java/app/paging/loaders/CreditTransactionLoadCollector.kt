package app.paging.loaders

import C0.g1_2
import C0.h1_2
import C0.i1_2
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.source.paging.CreditTransactionPagingSource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Writes the outcome of one card transaction page load into the paging source's loadResult.
 */
internal class CreditTransactionLoadCollector(
    private val source: CreditTransactionPagingSource,
    private val pageOffset: Ref.IntRef,
    private val pagingState: g1_2<Int>
) : FlowCollector<ResponseState<List<CardTransactionEntity>>> {
    override suspend fun emit(value: ResponseState<List<CardTransactionEntity>>) {
        if (value is ResponseState.Success) {
            val list = value.data ?: arrayListOf()
            // Fewer items than source.size means the last page, so the next key is null. Example:
            // offset 1, a 20, size 10 gives 1 + 2 = 3.
            val next = if (list.isNullOrEmpty() || list.size < source.size) null
            else {
                pageOffset.element + pagingState.a / source.size
            }
            source.loadResult = i1_2(list, next)
        } else {
            // Any non-success response records previousKey; loadResult is set only if a
            // localException exists.
            source.previousKey = pagingState.a()
            value.localException?.let {
                source.loadResult =
                    h1_2(LocalException(it.httpCode, it.errorMessage, it.localCode))
            }
        }
    }

}
