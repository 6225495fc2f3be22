package app.paging.loaders

import C0.g1_2
import C0.h1_2
import C0.i1_2
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.source.paging.TransactionPagingSource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Converts one transaction page response into the paging source's loadResult.
 */
internal class TransactionLoadCollector(
    private val source: TransactionPagingSource,
    private val pageOffset: Ref.IntRef,
    private val pagingState: g1_2<Int>
) : FlowCollector<ResponseState<List<TransactionEntity>>> {

    override suspend fun emit(value: ResponseState<List<TransactionEntity>>) {
        if (value is ResponseState.Success) {
            val list = value.data ?: arrayListOf()
            // An empty or short page stops paging. Division binds first: offset 0, a 50, size 25
            // gives 2.
            val next = if (list.isNullOrEmpty() || list.size < source.size) null
            else {
                pageOffset.element + pagingState.a / source.size
            }
            source.loadResult = i1_2(list, next)
        } else {
            // Any non-success response records previousKey; loadResult is updated only when a
            // localException is present.
            source.previousKey = pagingState.a()
            value.localException?.let {
                source.loadResult =
                    h1_2(LocalException(it.httpCode, it.errorMessage, it.localCode))
            }
        }
    }
}
