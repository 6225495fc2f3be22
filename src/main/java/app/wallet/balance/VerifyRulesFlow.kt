/*
 * Asks the wallet web service to verify the rules, with no request data, and emits Loading and
 * then either the repository's mapped response or an Error state built by errorMapper.
 */
package app.wallet.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class VerifyRulesFlow(
    private val repository: WalletBalanceAndTransactionRepositoryImpl
) {

    suspend fun collect(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.accountWalletWebService.verifyRules()
            collector.emit(repository.responseMapper(response))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e), null))
        }
    }
}
