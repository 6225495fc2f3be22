/*
 * Queries the current status of one QR transaction by its id and streams the outcome to a flow
 * collector: Loading, then the response mapper's state built from the service response and its
 * converted inquiry entity, or an Error on any exception.
 */
package app.galnodex.repository

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.galnoDex.toInquiryGalnoDexEntity
import com.telnorio.ewano.core.data.repository.GalnoDex.GalnoDexRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class InquiryGalnoDexFlow(
    private val repository: GalnoDexRepositoryImpl,
    private val qrId: String
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)

            // Step 1) call inquiry third party qr service


            val response = repository.service.inquiryGalnoDexTransaction(transactionId = qrId)
            // Each link is null-safe, so an empty body leaves finalData null and the conversion is
            // skipped instead of throwing.
            val data = response.body()?.result?.data
            val finalData = data?.toInquiryGalnoDexEntity()
            // Step 2) convert result to ResponseState
            val result = repository.responseMapper(
                response = response,
                data = finalData
            )
            // Step 3) emit result
            collector.emit(result)

        } catch (e: Exception) {
            collector.emit(
                ResponseState.Error(
                    localException = repository.errorMapper(e)
                )
            )

        }
    }
}
