package app.paging.loaders

import C0.g1_2
import C0.h1_2
import C0.i1_2
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.BillHistoryEntity
import com.telnorio.ewano.data.source.paging.BillHistoryPagingSource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Turns one load's response into the paging source's loadResult; the source is read after
 * collection, so it holds the outcome.
 */
internal class BillHistoryLoadCollector(
    private val source: BillHistoryPagingSource,
    private val pageOffset: Ref.IntRef,
    private val pagingState: g1_2<Int>
) : FlowCollector<ResponseState<List<BillHistoryEntity>>> {

    override suspend fun emit(value: ResponseState<List<BillHistoryEntity>>) {
        if (value is ResponseState.Success) {
            val data = value.data ?: arrayListOf()
            // computed but not handed on: the page below is published without a next key
            val nextOffset = if (data.isEmpty() || data.size < source.size) null else pageOffset.element + pagingState.a / source.size

            // Rows with an empty billUniqueId are dropped, and duplicate ids keep their first
            // occurrence only.
            val uniqueList = data
                .filter { it.transactionInfo.billUniqueId.isNotEmpty() }
                .distinctBy { it.transactionInfo.billUniqueId }

            // Published with no next key, so no further page is requested after this one.
            source.loadResult = i1_2(uniqueList, null)
        } else {
            // Any non-success response records previousKey; loadResult changes only when a
            // localException is present.
            source.previousKey = pagingState.a()
            value.localException?.let {
                source.loadResult =
                    h1_2(LocalException(it.httpCode, it.errorMessage, it.localCode))
            }
        }
    }
}
