/*
 * Calls the wallet web service for one account's transaction balances and reports progress to a
 * flow collector: Loading first, then the repository's mapped response, or an Error state if
 * anything in the try block throws.
 */
package app.wallet.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.wallet.toWalletTransactionBalancesEntity
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class FetchWalletBalancesFlow(
    private val repository: WalletBalanceAndTransactionRepositoryImpl,
    private val accountId: String
) {

    suspend fun collect(collector: FlowCollector<ResponseState<Any>>) {
        try {
            repository.TAG
            collector.emit(ResponseState.Loading)
            val response = repository.accountWalletWebService.getWalletTransactionBalances(accountId)
            repository.TAG
            response.body()?.result?.data?.let {
                it.toString()
            }
            // A null body, result or data leaves mappedData null, and responseMapper still
            // receives it together with the raw response.
            val mappedData = response.body()?.result?.data
                ?.toWalletTransactionBalancesEntity()
            collector.emit(repository.responseMapper(response, mappedData))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
