/*
 * Loads the details of one order by its id and streams the outcome to a flow collector, emitting
 * Loading before the network call and then either the mapped response or an Error.
 */
package app.gift.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.gift.toGiftOrderDetailsResult
import com.telnorio.ewano.core.data.repository.gift.GiftRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.gift.GiftOrderDetailsResultEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class OrderDetailsFlow(private val repository: GiftRepositoryImpl, private val orderId: String) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<GiftOrderDetailsResultEntity>>) {
        try {
            collector.emit(ResponseState.Loading)
            val data = repository.service.getOrderDetails(orderId)
            // Null at any step of body, result or data yields a null result, which responseMapper
            // receives alongside the raw response.
            val result = data.body()?.result
                ?.data?.toGiftOrderDetailsResult()
            collector.emit(repository.responseMapper(data, result))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
            Objects.toString(e)
        }
    }
}
