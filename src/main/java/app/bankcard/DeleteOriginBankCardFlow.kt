/*
 * Deletes the bank card with the given cardId by emitting Loading, then the repository's mapping
 * of the response, or an Error state if any Exception is thrown.
 */
package app.bankcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepositoryImpl

import kotlinx.coroutines.flow.FlowCollector

class DeleteOriginBankCardFlow(
    private val repository: BankCardRepositoryImpl,
    private val cardId: String,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ResponseState<*>>) {
        try {
            flowCollector.emit(ResponseState.Loading)
            val response = repository.bankCardWebService.deleteOriginBankCard(cardId)
            // Unlike the add and query flows, no body entity is built here, so responseMapper
            // receives only the response.
            flowCollector.emit(repository.responseMapper(response))
        } catch (throwable: Exception) {
            flowCollector.emit(
                ResponseState.Error<Nothing>(
                    repository.errorMapper(throwable)
                )
            )
        }
    }
}
