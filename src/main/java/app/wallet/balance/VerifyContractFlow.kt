/*
 * Asks the wallet web service to verify the contract, with no request data, and reports progress
 * to a flow collector as Loading followed by the mapped response or an Error state.
 */
package app.wallet.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class VerifyContractFlow(
    private val repository: WalletBalanceAndTransactionRepositoryImpl
) {

    suspend fun collect(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.accountWalletWebService.verifyContract()
            // responseMapper gets only the response here, with no separately mapped payload.
            collector.emit(repository.responseMapper(response))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e), null))
        }
    }
}
