/*
 * Confirms a card payment for a given reference through the repository's web service. It emits
 * Loading and then one final state, either the mapped result or an Error, to the collector.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toPaymentConfirmEntity
import com.telnorio.ewano.core.data.repository.payments.MpgRepositoryImp
import com.telnorio.ewano.core.data.source.entity.payments.PaymentConfirmEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRequestBody
import kotlinx.coroutines.flow.FlowCollector

class PaymentConfirmFlow(
    private val repository: MpgRepositoryImp,
    private val reference: String,
    private val body: PaymentConfirmRequestBody,
) {
    
    suspend fun collect(collector: FlowCollector<ResponseState<PaymentConfirmEntity?>>) {
        try {
            collector.emit(ResponseState.Loading)
            // The reference is passed alongside the body as its own argument, and both come
            // unchanged from the constructor.
            val response = repository.mpgWebService.confirmPaymentByCard(reference, body)
            val data = response.body()?.result?.data
            val entity = data?.toPaymentConfirmEntity()
            // responseMapper gets the raw response plus the converted entity, which is null when
            // the body or its nested data is absent.
            val result = repository.responseMapper(response, entity)
            collector.emit(result)
        } catch (ex: Exception) {
            ex.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(ex)))
        }
    }
}
