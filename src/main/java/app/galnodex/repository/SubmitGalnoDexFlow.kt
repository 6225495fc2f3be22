/*
 * Sends a prebuilt request body to the submit service and streams the result to a flow collector
 * as Loading, then the mapped state with the converted submit entity, or an Error if anything
 * throws.
 */
package app.galnodex.repository

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.galnoDex.toSubmitGalnoDexEntity
import com.telnorio.ewano.core.data.repository.GalnoDex.GalnoDexRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.GalnoDexRemoteRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * The request is sent exactly as given; this class neither checks nor changes it.
 */
class SubmitGalnoDexFlow(
    private val repository: GalnoDexRepositoryImpl,
    private val request: GalnoDexRemoteRequest
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)

            // Step 1) call submit third party qr service


            val response = repository.service.submitGalnoDex(submitGalnoDexBody = request)
            val data = response.body()?.result?.data
            val finalData = data?.toSubmitGalnoDexEntity()
            // Step 2) convert result to ResponseState
            val result = repository.responseMapper(
                response = response,
                data = finalData
            )
            // Step 3) emit result
            collector.emit(result)

        } catch (e: Exception) {
            // The caught exception is not rethrown; the collector receives it only as this mapped
            // Error.
            collector.emit(
                ResponseState.Error(
                    localException = repository.errorMapper(e)
                )
            )

        }
    }
}
