package app.hub.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.bankCard.toBankCardEntities
import com.telnorio.ewano.core.data.repository.hub.HubRepositoryImpl
import kotlinx.coroutines.flow.flow

/**
 * Emits Loading first, then one mapped state; any exception from the call or the mapping is
 * reported as Error instead.
 */
fun HubRepositoryImpl.transferCardsFlow(transferId: String) = flow {
    try {
        emit(ResponseState.Loading)
        val apiResponse = service.getTransferCardsList(transferId)
        // Missing data at any level yields a null list rather than an empty one.
        val list = apiResponse.body()?.result?.data?.let { raw ->
            raw.toBankCardEntities()
        }
        emit(responseMapper(apiResponse, list))
    } catch (e: Exception) {
        emit(ResponseState.Error(errorMapper(e)))
    }
}
