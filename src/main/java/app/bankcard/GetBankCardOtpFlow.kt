/*
 * Requests a bank card one-time code with the given params, emitting Loading first, then the
 * repository-mapped response, or an Error from the error mapper if anything throws.
 */
package app.bankcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class GetBankCardOtpFlow(
    private val repository: BankCardRepositoryImpl,
    private val params: Map<String, @JvmSuppressWildcards Any>
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)
            // The params map goes to the web service unchanged.
            val response = repository.bankCardWebService.getBankCardOtp(params)
            collector.emit(repository.responseMapper(response))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
