/*
 * Submits a gift order request and reports the outcome to a flow collector, emitting Loading
 * first, then the response mapped to the new order id, or an Error if the call or mapping throws.
 */
package app.gift.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.gift.toGiftOrderId
import com.telnorio.ewano.core.data.repository.gift.GiftRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.gift.GiftOrderIdEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderSubmitGiftReq
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class SubmitOrderFlow(private val repository: GiftRepositoryImpl, private val request: OrderSubmitGiftReq) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<GiftOrderIdEntity?>>) {
        try {
            collector.emit(ResponseState.Loading)
            // The request given at construction is sent on every invocation, so invoking the same
            // instance twice submits the order twice.
            val data = repository.service.submitOrder(request)
            val result = data.body()?.result
                ?.data?.toGiftOrderId()
            collector.emit(repository.responseMapper(data, result))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
            Objects.toString(e)
        }
    }
}
