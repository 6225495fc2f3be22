/*
 * Requests a random key of one service type from the MPG web service and streams the outcome to a
 * flow collector. It emits Loading, then the state built by the repository's response mapper, or
 * an Error state when anything throws.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toEntity
import com.telnorio.ewano.core.data.repository.payments.MpgRepositoryImp
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.GetRandomKeyRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class MpgRandomKeyRequest(
    private val repository: MpgRepositoryImp,
    private val serviceType: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseState<out Any>>,
    ) {
        // Reads the tag; nothing is logged with it.
        val tag = repository.TAG
        try {
            collector.emit(ResponseState.Loading)
            // serviceType is a constructor val, so every invocation of one instance asks for the
            // same type.
            val response = repository.mpgWebService.getRandomKey(serviceType)
            // The entity stays null if the body, result or data is absent. A payload of another
            // type makes the cast throw, and the catch handles it.
            val finalEntity = response.body()?.result?.data?.let { getRandomKeyResponse ->
                (getRandomKeyResponse as GetRandomKeyRemoteResponse).toEntity()
            }
            val responseState = repository.responseMapper(response, finalEntity)
            collector.emit(responseState)
        } catch (e: Exception) {
            e.printStackTrace()
            val errorResponse = repository.errorMapper(e)
            collector.emit(ResponseState.Error(errorResponse))
        }
    }
}
