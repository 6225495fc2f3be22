/*
 * Emits Loading, then fetches the origin bank card list and emits the state that the repository's
 * responseMapper builds from the raw response and the converted list; any exception becomes one
 * Error via errorMapper.
 */
package app.bankcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.bankCard.toBankCardEntities
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<*>>.collectOriginBankCardsList(repository: BankCardRepositoryImpl) {
    try {
        emit(ResponseState.Loading)
        val response = repository.bankCardWebService.getOriginBankCardsList()
        val responseBody = response.body()?.result?.data
        // Converts only when body, result and data are all non-null; a body without data passes
        // null to responseMapper.
        val result = if (response.body() != null && response.body()?.result != null && responseBody != null) {
            responseBody.toBankCardEntities()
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
