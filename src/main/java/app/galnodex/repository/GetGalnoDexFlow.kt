/*
 * Fetches the details behind one scanned QR code and streams them to a flow collector as Loading,
 * then the mapped response carrying the converted entity, or an Error if the call or mapping
 * throws.
 */
package app.galnodex.repository

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.galnoDex.toGalnoDexEntity
import com.telnorio.ewano.core.data.repository.GalnoDex.GalnoDexRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class GetGalnoDexFlow(
    private val repository: GalnoDexRepositoryImpl,
    private val qrId: String
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)

            // Step 1) call get third party qr service


            val response = repository.service.getGalnoDexData(qrCode = qrId)
            // A missing body, result or data yields null here rather than an exception, so
            // finalData stays null and responseMapper is still called with the raw response.
            val data = response.body()?.result?.data
            val finalData = data?.toGalnoDexEntity()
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
