/*
 * Fetches wallet transactions using the query map given at construction and emits Loading, then
 * the repository-mapped response. Body data is converted to transaction entities. Unlike the
 * balance fetcher, it neither reads nor writes any cache.
 */
package app.wallet.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.wallet.toWalletTransactionEntity
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

internal class WalletTransactionsFetcher(
    private val repository: WalletBalanceAndTransactionRepositoryImpl,
    private val queryParams: Map<String, String>
) {
    suspend fun fetch(
        collector: FlowCollector<ResponseState<*>>
    ) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.accountWalletWebService.getWalletTransactions(queryParams)
            collector.emit(
                repository.responseMapper(
                    response,
                    response.body()?.result?.data?.toWalletTransactionEntity()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // The explicit Nothing type argument fixes the Error's type, since the collector
            // accepts a ResponseState of any type.
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
