/*
 * Submits a card payment body to the MPG web service and emits the result to a flow collector.
 * Collectors see Loading, then a state from the repository's response mapper, or an Error state
 * when the call, cast or mapping throws.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toPaymentSubmitEntity
import com.telnorio.ewano.core.data.repository.payments.MpgRepositoryImp
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentSubmitRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class MpgSubmitPayment(
    private val repository: MpgRepositoryImp,
    private val requestBody: MpgSubmitRequestBody,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseState<out Any>>,
    ) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.mpgWebService.submitPaymentByCard(requestBody)
            // Null-safe down to the data. A missing piece gives a null entity, which is still
            // passed to the mapper.
            val finalEntity = response.body()?.result?.data?.let { submitData ->
                (submitData as PaymentSubmitRemoteResponse).toPaymentSubmitEntity()
            }
            // The mapper receives the raw Retrofit-style response together with the converted
            // entity.
            val responseState = repository.responseMapper(response, finalEntity)
            collector.emit(responseState)
        } catch (e: Exception) {
            // Failures are printed, converted by errorMapper and emitted, so invoke itself does
            // not rethrow them.
            e.printStackTrace()
            val errorResponse = repository.errorMapper(e)
            collector.emit(ResponseState.Error(errorResponse))
        }
    }
}
