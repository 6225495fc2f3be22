package app.gift.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.gift.toGiftCategoryItems
import com.telnorio.ewano.core.data.repository.gift.GiftRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Kotlin class that collects gift data from a repository and emits the corresponding network response.
 *
 * @property repository The GiftRepositoryImpl object that is used to retrieve gift data.
 * @property categoryId The ID of the gift category.
 */

class GiftCategoryItemsCollector(private val repository: GiftRepositoryImpl , private val categoryId: String) {
    /**
     * Emits Loading, then a single response for categoryId: the mapped list, or an Error built
     * from the caught exception.
     */
    suspend fun collect(collector : FlowCollector<ResponseState<List<GiftProductItemsEntity>>>) {
        try {
            collector.emit(ResponseState.Loading)
            val result = repository.service.getGiftCategoryItems(categoryId)
            // Safe calls turn any missing level of the body into a null list passed to
            // responseMapper, not a thrown error.
            val body = result.body()?.result?.data
            val mappedBody = body?.toGiftCategoryItems()
            collector.emit(repository.responseMapper(result, mappedBody))

        } catch (e: Exception) {
            // The stack trace is printed, then the exception still becomes an Error emission
            // rather than propagating.
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }

}
