/*
 * Fetches the gift products for one product key and reports progress to a flow collector, emitting
 * Loading first, then the mapped response, or an Error built from any exception thrown on the way.
 */
package app.gift.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.gift.toGiftProduct
import com.telnorio.ewano.core.data.repository.gift.GiftRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductEntity
import kotlinx.coroutines.flow.FlowCollector

class GiftProductsFlow(private val repository: GiftRepositoryImpl, private val productKey: String) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<List<GiftProductEntity>?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val data = repository.service.getGiftProduct(productKey)
            // A missing body, result or data list leaves result null, and that null is passed to
            // responseMapper together with the raw response.
            val result = data.body()?.result
                ?.data?.map { it.toGiftProduct() }
            collector.emit(repository.responseMapper(data, result))

        } catch (e: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
