/*
 * Sends one credit registration request through the wallet web service and reports progress to a
 * flow collector: Loading first, then the repository's mapped response, or an Error state if
 * anything in the try block throws.
 */
package app.wallet.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.account.RegisterCreditRemoteRequest
import kotlinx.coroutines.flow.FlowCollector

class RegisterCreditFlow(
    private val repository: WalletBalanceAndTransactionRepositoryImpl,
    private val request: RegisterCreditRemoteRequest
) {

    suspend fun collect(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.accountWalletWebService.registerCredit(request)
            collector.emit(repository.responseMapper(response))
        } catch (e: Exception) {
            e.printStackTrace()
            // The Error state is given null as its second argument, which fits the nullable Any?
            // result type.
            collector.emit(ResponseState.Error(repository.errorMapper(e), null))
        }
    }
}
