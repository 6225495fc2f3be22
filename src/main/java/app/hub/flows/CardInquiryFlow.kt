/*
 * Runs the source-card inquiry as a cold flow, emitting Loading and then either the responseMapper
 * state or an errorMapper Error.
 */
package app.hub.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.hub.toHubCardInquiryEntity
import com.telnorio.ewano.core.data.repository.hub.HubRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubCardInquiryResponse
import kotlinx.coroutines.flow.flow

fun HubRepositoryImpl.cardInquiryFlow(sourceCard: String) = flow {
    try {
        emit(ResponseState.Loading)
        val apiResponse = service.inquirySourceCard(sourceCard)
        // A payload of another type makes the cast throw, which reaches the catch and is emitted
        // as Error.
        val dto = apiResponse.body()?.result?.data?.let { raw ->
            raw as HubCardInquiryResponse
        }
        val entity = dto?.let { it.toHubCardInquiryEntity() }
        emit(responseMapper(apiResponse, entity))
    } catch (e: Exception) {
        emit(ResponseState.Error(errorMapper(e)))
    }
}
