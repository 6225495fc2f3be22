/*
 * Fetches a card owner's full name through the repository's web service and emits ResponseState
 * values into the caller's flow, using the repository's mapping helpers for the final state.
 */
package app.bankcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.bankCard.toDestinationBanCardFullNameEntity
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits Loading, then one mapped full-name result or one Error; cardId and destination are passed
 * to the web service unchanged.
 */
internal suspend fun FlowCollector<ResponseState<*>>.collectOwnerCardFullName(
    repository: BankCardRepositoryImpl,
    cardId: String,
    destination: String
) {
    try {
        emit(ResponseState.Loading)
        val response = repository.bankCardWebService.getOwnerCardFullName(
            cardId = cardId,
            destination = destination
        )
        val responseBody =
            response.body()?.result?.data
        val result =
            if (response.body() != null && response.body()?.result != null && responseBody != null) {
                responseBody.toDestinationBanCardFullNameEntity()
            } else null
        emit(
            repository.responseMapper(
                response,
                result
            )
        )
    } catch (e: Exception) {
        // Covers exceptions from the service call and from the entity conversion.
        emit(ResponseState.Error<Nothing>(localException = repository.errorMapper(e)))
    }
}
