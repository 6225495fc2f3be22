package app.hub.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.bankCard.toBankCardEntities
import com.telnorio.ewano.core.data.repository.hub.HubRepositoryImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow

/**
 * Emits Loading first, then one mapped state; any exception from the call or the mapping is
 * reported as Error instead. An exception from the collector is not caught here.
 */
fun HubRepositoryImpl.transferCardsFlow(transferId: String) = flow {
    emit(ResponseState.Loading)
    val state = try {
        val apiResponse = service.getTransferCardsList(transferId)
        // Missing data at any level yields a null list rather than an empty one.
        val list = apiResponse.body()?.result?.data?.let { raw ->
            raw.toBankCardEntities()
        }
        responseMapper(apiResponse, list)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ResponseState.Error(errorMapper(e))
    }
    emit(state)
}
