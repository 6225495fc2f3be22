/*
 * Requests a one-time code for a card chosen by id, emitting Loading first, then the
 * repository-mapped response, or an Error from the repository's error mapper if anything in the
 * block throws.
 */
package app.bankcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class GetBankCardOtpByCardIdFlow(
    private val repository: BankCardRepositoryImpl,
    private val params: Map<String, @JvmSuppressWildcards Any>
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)
            // The whole params map goes to the web service unchanged.
            val response = repository.bankCardWebService.getBankCardOtpByCardIdWithTarget(params)
            collector.emit(repository.responseMapper(response))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
