/*
 * Sends one add-origin-bank-card request as a suspending step that emits into the caller's
 * collector: Loading first, then the repository's mapped response or a mapped error.
 */
package app.bankcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.bankCard.toBankCardEntity
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.NewOriginBankCardRequest

import kotlinx.coroutines.flow.FlowCollector

class AddOriginBankCardFlow(
    private val repository: BankCardRepositoryImpl,
    private val request: NewOriginBankCardRequest,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ResponseState<*>>) {
        try {
            flowCollector.emit(ResponseState.Loading)
            val response = repository.bankCardWebService.addOriginBankCard(request)
            // result is null when the body, its result or its data is null, and it is passed to
            // responseMapper together with the raw response.
            val result = response.body()?.result?.data?.toBankCardEntity()
            flowCollector.emit(repository.responseMapper(response, result))
        } catch (throwable: Exception) {
            flowCollector.emit(
                ResponseState.Error<Nothing>(
                    repository.errorMapper(throwable)
                )
            )
        }
    }
}
