package app.paging.loaders

import C0.g1_2
import C0.h1_2
import C0.i1_2
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.source.paging.PrileRaTransactionPagingSource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Writes the outcome of one close-credit transaction page load into the paging source.
 */
internal class PrileRaTransactionLoadCollector(
    private val source: PrileRaTransactionPagingSource,
    private val pageOffset: Ref.IntRef,
    private val pagingState: g1_2<Int>
) : FlowCollector<ResponseState<List<PrileRaTransactionEntity>>> {
    override suspend fun emit(value: ResponseState<List<PrileRaTransactionEntity>>) {
        if (value is ResponseState.Success) {
            val list = value.data ?: arrayListOf()
            // A short or empty page ends paging. The division binds before the addition: offset 3,
            // a 40, size 20 gives 3 + 2 = 5.
            val next = if (list.isNullOrEmpty() || list.size < source.size) null
            else {
                pageOffset.element + pagingState.a / source.size
            }
            source.loadResult = i1_2(list, next)
        } else {
            // Any non-success response records previousKey; loadResult is replaced only when a
            // localException is attached.
            source.previousKey = pagingState.a()
            value.localException?.let {
                source.loadResult =
                    h1_2(LocalException(it.httpCode, it.errorMessage, it.localCode))
            }
        }
    }
}
