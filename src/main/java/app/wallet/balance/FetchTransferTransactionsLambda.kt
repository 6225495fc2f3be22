/*
 * Emits Loading, calls the transfer-transactions endpoint with the map given at construction, and
 * emits the mapped result into the caller's collector. The body's data is read as a list of remote
 * transactions, converted to entities and passed with the response to the repository's mapper.
 * Exceptions become an Error state.
 */
package app.wallet.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.wallet.toBankCardsTransactionEntity
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.BankCardsTransactionRemoteResponse

/**
 * Lambda: Fetches transfer transactions from API using the given query params
 */
class FetchTransferTransactionsLambda(
    private val repository: WalletBalanceAndTransactionRepositoryImpl,
    private val params: Map<String, String>
) {
    suspend operator fun invoke(coroutineScope: kotlinx.coroutines.flow.FlowCollector<ResponseState<Any>>) {
        object : Any() {
            suspend fun apply() = try {
                coroutineScope.emit(ResponseState.Loading)
                val response = repository.accountWalletWebService.getTransferTransactions(params)
                // Debug trace of the response data and the response
                repository.TAG
                ((response.body() as BaseResponse<*>?)?.result?.data as List<*>?)?.toString()
                repository.TAG
                response.toString()
                @Suppress("UNCHECKED_CAST")
                val data = (response.body() as BaseResponse<*>?)?.result?.data as List<BankCardsTransactionRemoteResponse>
                coroutineScope.emit(repository.responseMapper(response, data.toBankCardsTransactionEntity()))
            } catch (e: Exception) {
                // Failures from the call, the cast or the mapping all end up here.
                e.printStackTrace()
                coroutineScope.emit(ResponseState.Error(repository.errorMapper(e)))
            }
        }.apply()
    }
}
