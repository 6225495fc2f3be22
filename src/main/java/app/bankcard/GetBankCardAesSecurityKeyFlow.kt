/*
 * Fetches the AES security key for one card, emitting Loading, then the response mapped together
 * with its converted entity, or an Error state on any Exception.
 */
package app.bankcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.bankCard.toBankCardAesSecurityKeyEntity
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepositoryImpl

import kotlinx.coroutines.flow.FlowCollector

class GetBankCardAesSecurityKeyFlow(
    private val repository: BankCardRepositoryImpl,
    private val cardId: String,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ResponseState<*>>) {
        try {
            flowCollector.emit(ResponseState.Loading)
            val response = repository.bankCardWebService.getBankCardAesSecurityKey(cardId)
            // Any null in the body, result or data chain leaves result null, and responseMapper
            // still receives the response.
            val result = response.body()?.result?.data?.toBankCardAesSecurityKeyEntity()
            flowCollector.emit(repository.responseMapper(response, result))
        } catch (throwable: Exception) {
            flowCollector.emit(ResponseState.Error<Nothing>(repository.errorMapper(throwable)))
        }
    }
}
