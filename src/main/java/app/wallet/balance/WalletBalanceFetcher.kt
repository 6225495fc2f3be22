/*
 * Fetches the wallet balance from the web service, caches it, and emits Loading followed by the
 * mapped response. A successful response with data replaces the in-memory balance and saves the
 * main balance value, the full balance and the first linked card to the data store. An
 * unsuccessful response or any exception clears the in-memory and stored balance, so local reads
 * no longer find the old value.
 */
package app.wallet.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.wallet.toWalletBalancesEntity
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import kotlinx.coroutines.flow.FlowCollector

internal class WalletBalanceFetcher(
    private val repository: WalletBalanceAndTransactionRepositoryImpl,
    private val requestModel: WalletBalanceRequestModel
) {
    suspend fun fetch(
        collector: FlowCollector<ResponseState<WalletBalanceEntity?>>
    ) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.accountWalletWebService.getWalletBalance(
                requestModel.getWalletBalanceMap()
            )
            if (response.isSuccessful) {
                val result = response.body()?.result?.data
                // A successful response without data leaves every cache untouched but is still
                // passed to responseMapper below with a null entity.
                if (result != null) {
                    repository.walletBalanceInMemory = result.toWalletBalancesEntity()
                    // Stores the value of the main balance; with none, the stored value is left as it was
                    response.body()?.result?.data?.balances?.toWalletBalancesEntity()?.firstOrNull { it.main }?.value?.let {
                        repository.dataStoreHelper.saveWalletMainBalance(it.toString())
                    }
                    repository.dataStoreHelper.saveWalletBalance(result.toWalletBalancesEntity())
                    // Only the first balance carrying a linked card is used. When no balance has
                    // one, the previously saved card stays as it was.
                    val linkedCard =
                        result.balances.firstOrNull { x -> x.linkedCard != null }
                            ?.toWalletBalancesEntity()
                            ?.linkedCard
                    if (linkedCard != null) {
                        repository.dataStoreHelper.saveLinkedCard(linkedCard)
                    }
                }
            } else {
                repository.walletBalanceInMemory = null
                repository.dataStoreHelper.removeWalletBalance()
            }
            // Reached for both successful and unsuccessful responses. Turning the HTTP outcome
            // into a Success or Error state is left to responseMapper.
            collector.emit(
                repository.responseMapper(
                    response,
                    response.body()?.result?.data?.toWalletBalancesEntity()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // This also runs when an exception comes from the caching steps after a good response,
            // so partly written caches are cleared again.
            repository.walletBalanceInMemory = null
            repository.dataStoreHelper.removeWalletBalance()
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
