/*
 * Sends an update request for an origin bank card through the repository's web service, then emits
 * Loading followed by either the state responseMapper builds from the response and the converted
 * card, or an Error from errorMapper.
 */
package app.bankcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.bankCard.toBankCardEntity
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.UpdateOriginBankCardRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<*>>.collectUpdateOriginBankCard(
    repository: BankCardRepositoryImpl,
    request: UpdateOriginBankCardRequest,
) {
    try {
        emit(ResponseState.Loading)
        val response = repository.bankCardWebService.updateOriginBankCard(request)
        val responseBody = response.body()?.result?.data
        // One card entity is built only when body, result and data are all non-null; otherwise
        // null reaches responseMapper.
        val result = if (response.body() != null && response.body()?.result != null && responseBody != null) {
            responseBody.toBankCardEntity()
        } else null
        emit(
            repository.responseMapper(
                response, result
            )
        )
    } catch (e: Exception) {
        emit(ResponseState.Error<Nothing>(localException = repository.errorMapper(e)))
    }
}
