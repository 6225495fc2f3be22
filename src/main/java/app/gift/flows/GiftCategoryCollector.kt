package app.gift.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.gift.toGiftCategoryList
import com.telnorio.ewano.core.data.repository.gift.GiftRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.gift.GiftCategoryListEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Kotlin class that collects gift category data from a repository and emits the corresponding network response.
 *
 * @property repository The GiftRepositoryImpl class used for retrieving category data.
 */

class GiftCategoryCollector(private val repository: GiftRepositoryImpl) {
    /**
     * Emits Loading, then one mapped response or one Error; no body is cached between calls.
     */
    suspend fun collect(collector: FlowCollector<ResponseState<GiftCategoryListEntity>>) {
        try {
            collector.emit(ResponseState.Loading)
            val result = repository.service.getGiftCategory()
            // A missing body, result or data gives a null mappedBody rather than an exception.
            val body = result.body()?.result?.data
            val mappedBody = body?.toGiftCategoryList()
            collector.emit(repository.responseMapper(result, mappedBody))

        } catch (e: Exception) {
            // Unlike the buy and category-items collectors, the exception is mapped without
            // printing its stack trace.
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }


}
