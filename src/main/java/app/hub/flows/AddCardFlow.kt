/*
 * Runs the add-card request as a cold flow. It emits Loading first, then one state from
 * responseMapper, or an Error from errorMapper if the call, cast or mapping throws.
 */
package app.hub.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.hub.toHubAddCardEntity
import com.telnorio.ewano.core.data.repository.hub.HubRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardResponse
import kotlinx.coroutines.flow.flow

fun HubRepositoryImpl.addCardFlow(request: HubAddCardRequest) = flow {
    try {
        emit(ResponseState.Loading)
        val apiResponse = service.addCardForCardTransfer(request)
        val dto = apiResponse.body()?.result?.data?.let { raw ->
            raw as HubAddCardResponse
        }
        // A missing body, result or data leaves entity null, but responseMapper still receives the
        // raw response.
        val entity = dto?.let { it.toHubAddCardEntity() }
        emit(responseMapper(apiResponse, entity))
    } catch (e: Exception) {
        emit(ResponseState.Error(errorMapper(e)))
    }
}
