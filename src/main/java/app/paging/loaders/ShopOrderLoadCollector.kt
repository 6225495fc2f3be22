package app.paging.loaders

import C0.g1_2
import C0.h1_2
import C0.i1_2
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.source.paging.ShopOrderPagingSource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Publishes one shop-order page load into the source's loadResult, or an error result.
 */
class ShopOrderLoadCollector(
    private val source: ShopOrderPagingSource,
    private val pageOffset: Ref.IntRef,
    private val pagingState: g1_2<Int>
) : FlowCollector<ResponseState<List<OrderEntity>>> {

    override suspend fun emit(value: ResponseState<List<OrderEntity>>) {
        if (value is ResponseState.Success) {
            val data = value.data ?: arrayListOf()
            // Null next key on an empty or short page. Division runs first: offset 2, a 30, size
            // 15 gives 4.
            val nextOffset = if (data.isEmpty() || data.size < source.size) null else pageOffset.element + pagingState.a / source.size
            source.loadResult = i1_2(data, nextOffset)
        } else {
            // Any non-success response records previousKey; loadResult is changed only with a
            // localException.
            source.previousKey = pagingState.a()
            value.localException?.let {
                source.loadResult = h1_2(LocalException(it.httpCode, it.errorMessage, it.localCode))
            }
        }
    }
}
