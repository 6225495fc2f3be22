/*
 * Queries one card's balance through the repository's web service, emitting Loading, then the
 * mapped response with its balance entity, or a mapped Error state on any Exception.
 */
package app.bankcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.bankCard.toBankCardBalanceEntity
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepositoryImpl

import kotlinx.coroutines.flow.FlowCollector

class GetBankCardBalanceFlow(
    private val repository: BankCardRepositoryImpl,
    private val cardId: String,
    private val cvv2: String,
    private val cardExpireDate: String,
    private val iv: Long,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ResponseState<*>>) {
        try {
            flowCollector.emit(ResponseState.Loading)
            // cvv2, cardExpireDate and iv are passed to the service unchanged and in this order;
            // this flow neither checks nor transforms them.
            val response = repository.bankCardWebService.getBankCardBalance(
                cardId,
                cvv2,
                cardExpireDate,
                iv,
            )
            // The entity is built only when body, result and data are all present; otherwise null
            // goes to responseMapper.
            val result = response.body()?.result?.data?.toBankCardBalanceEntity()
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
