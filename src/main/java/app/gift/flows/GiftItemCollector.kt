package app.gift.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.gift.toGiftCategoryItems
import com.telnorio.ewano.core.data.repository.gift.GiftRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Kotlin class that collects gift data from a repository and emits the corresponding network response.
 *
 * @property repository The GiftRepositoryImpl instance used to fetch gift data.
 * @property itemId The ID of the gift item.
 */

class GiftItemCollector(private val repository: GiftRepositoryImpl , private val itemId: String) {
    /**
     * One item request still yields a list type, since the body goes through the same mapper as
     * category items.
     */
    suspend fun collect(collector : FlowCollector<ResponseState<List<GiftProductItemsEntity>>>) {
        try {
            collector.emit(ResponseState.Loading)
            val result = repository.service.getGiftItem(itemId)
            val body = result.body()?.result?.data
            // A null body at any level leaves mappedBody null; responseMapper decides what the
            // result means.
            val mappedBody = body?.toGiftCategoryItems()
            collector.emit(repository.responseMapper(result, mappedBody))

        } catch (e: Exception) {
            // Any exception becomes a single Error emission after Loading; nothing is rethrown to
            // the caller.
            collector.emit(ResponseState.Error(repository.errorMapper(e)))

        }
    }

}
