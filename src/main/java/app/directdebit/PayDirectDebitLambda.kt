/*
 * Submits a direct-debit payment and reports it to a flow collector. Loading comes first, then
 * either the response mapped together with the payment entity, or an Error built by the
 * repository's error mapper.
 */
package app.directdebit

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.directdebit.toDirectDebitPaymentEntity
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitPaymentRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitPayRequestModel
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitPaymentEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.DirectDebitPaymentRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class PayDirectDebitLambda (
    private val repository: DirectDebitPaymentRepositoryImpl,
    private val request: DirectDebitPayRequestModel,
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<DirectDebitPaymentEntity?>>) {
        try {
            collector.emit(ResponseState.Loading)

            val response = repository.service.pay(request)

            val entity = response
                .body()
                ?.result
                ?.data
                ?.let { it as DirectDebitPaymentRemoteResponse }
                ?.toDirectDebitPaymentEntity()

            val mappedResponse = repository.responseMapper(
                response,
                entity
            )

            collector.emit(mappedResponse)
        } catch (exception: Exception) {
            // The stack trace is printed before mapping, so the failure still shows in the log
            // even though the collector receives only the mapped Error.
            exception.printStackTrace()
            val mappedErrorResponse = ResponseState.Error<Nothing>(repository.errorMapper(exception))
            collector.emit(mappedErrorResponse)
        }
    }

}
