/*
 * Turns one shop order response into the paging source's loadResult: either a page with no
 * previous key and a next key one past the current offset, or an error built from the response's
 * localException.
 */
package app.paging.loaders

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.thirdParty.ResultShopOrderEntity
import com.telnorio.ewano.data.source.paging.ShopOrderPagingSource
import kotlinx.coroutines.flow.FlowCollector

class ShopOrderLoadCollector(
    private val source: ShopOrderPagingSource,
    private val pageOffset: Int,
    private val pagingState: LoadParams<Int>
) : FlowCollector<ResponseState<List<ResultShopOrderEntity>>> {

    override suspend fun emit(value: ResponseState<List<ResultShopOrderEntity>>) {
        if (value is ResponseState.Success) {
            val data = value.data ?: arrayListOf()
            // Null next key on an empty or short page. Each load asks for source.size orders, so
            // offset 2 gives 3.
            val nextOffset = if (data.isEmpty() || data.size < source.size) null else pageOffset + 1
            source.loadResult = LoadResult.Page(data, null, nextOffset)
        } else {
            // Any state other than Success records the requested key in previousKey, even when
            // there is no localException and loadResult is left as it was.
            source.previousKey = pagingState.key
            value.localException?.let {
                source.loadResult = LoadResult.Error(LocalException(it.httpCode, it.errorMessage, it.localCode))
            }
        }
    }
}
