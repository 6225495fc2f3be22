/*
 * Confirms one QR transaction through the repository's service and reports progress to a flow
 * collector: Loading first, then the mapped response, or a single Error if anything throws.
 */
package app.galnodex.repository

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.GalnoDex.GalnoDexRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class ConfirmGalnoDexFlow(
    private val repository: GalnoDexRepositoryImpl,
    private val qrId: String
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)

            // Step 1) call confirm third party qr service


            val response = repository.service.confirmGalnoDex(transactionId = qrId)
            // Step 2) convert result to ResponseState
            val result = repository.responseMapper(
                response = response
            )
            // Step 3) emit result
            collector.emit(result)

        } catch (e: Exception) {
            // An exception from the network call, the mapper or emitting the result lands here and
            // becomes an Error emitted in place of the result.
            collector.emit(
                ResponseState.Error(
                    localException = repository.errorMapper(e)
                )
            )

        }
    }
}
