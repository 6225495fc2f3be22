/*
 * Loads the wallet balance, mirrors it into the repository's in-memory field and data store, and
 * emits Loading followed by a ResponseState. The query map comes from the
 * WalletBalanceRequestModel passed to the constructor. A 2xx status with data updates every cache.
 * A non-2xx status or any exception clears the in-memory and stored balance. A 2xx status with no
 * data leaves the caches untouched.
 */
package app.wallet.balance

import retrofit2.Response
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.wallet.toWalletBalancesEntity
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import kotlinx.coroutines.flow.FlowCollector

class WalletBalanceFetchBlock(
    private val repository: WalletBalanceAndTransactionRepositoryImpl,
    private val requestModel: WalletBalanceRequestModel
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<WalletBalanceEntity>>) {
        try {
            // Loading is emitted before the network call so collectors can show progress while the
            // request suspends.
            collector.emit(ResponseState.Loading)

            val apiResponse: Response<BaseResponse<WalletBalanceRemoteResponse>> =
                repository.accountWalletWebService.getWalletBalance(requestModel.getWalletBalanceMap())

            // isSuccessful is true only for codes 200 to 299, so a 404, for example, takes the
            // else branch.
            if (apiResponse.raw().isSuccessful) {
                apiResponse.body()?.result?.data?.let { remoteResponse ->
                    repository.walletBalanceInMemory = remoteResponse.toWalletBalancesEntity()
                    // With no balance marked main, or null balances, the stored main balance is
                    // left as it was.
                    remoteResponse.balances?.toWalletBalancesEntity()?.find { it.main }?.value?.let {
                        repository.dataStoreHelper.saveWalletMainBalance(it.toString())
                    }
                    repository.dataStoreHelper.saveWalletBalance(remoteResponse.toWalletBalancesEntity())
                    // Store the card linked to the first balance that has one
                    remoteResponse.balances.find { it.linkedCard != null }?.toWalletBalancesEntity()?.linkedCard?.let {
                        repository.dataStoreHelper.saveLinkedCard(it)
                    }
                }
            } else {
                repository.walletBalanceInMemory = null
                repository.dataStoreHelper.removeWalletBalance()
            }

            // The caches are written before this emit, so a collector reacting to the result
            // already finds the stored balance updated or cleared.
            collector.emit(
                repository.responseMapper(
                    response = apiResponse,
                    data = apiResponse.body()?.result?.data?.toWalletBalancesEntity()
                )
            )
        } catch (e: Exception) {
            // Any failure here, from the request, the mapping or a data store write, also drops
            // the cached balance before Error is emitted.
            e.printStackTrace()
            repository.walletBalanceInMemory = null
            repository.dataStoreHelper.removeWalletBalance()
            collector.emit(
                ResponseState.Error(
                    localException = repository.errorMapper(exception = e)
                )
            )
        }
    }
}
