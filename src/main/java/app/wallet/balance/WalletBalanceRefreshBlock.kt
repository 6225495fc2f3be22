/*
 * Requests the current wallet balance and reports it through a flow collector, emitting Loading
 * and then the mapped ResponseState. It takes the same steps as WalletBalanceFetchBlock. On a 2xx
 * status with data, it stores the repository's in-memory balance, main balance, full balance and
 * linked card. On a non-2xx status or a thrown exception, it clears the in-memory and stored
 * balance. A 2xx status without data writes nothing.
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

class WalletBalanceRefreshBlock(
    private val repository: WalletBalanceAndTransactionRepositoryImpl,
    private val requestModel: WalletBalanceRequestModel
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<WalletBalanceEntity>>) {
        try {
            // This is emitted before the request suspends, so the collector always sees Loading
            // first.
            collector.emit(ResponseState.Loading)

            // The query map is built on each call from the request model held since construction.
            val apiResponse: Response<BaseResponse<WalletBalanceRemoteResponse>> =
                repository.accountWalletWebService.getWalletBalance(requestModel.getWalletBalanceMap())

            if (apiResponse.raw().isSuccessful) {
                apiResponse.body()?.result?.data?.let { remoteResponse ->
                    repository.walletBalanceInMemory = remoteResponse.toWalletBalancesEntity()
                    // The main balance is stored on its own; if none is flagged main, the stored
                    // value is left as it was.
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
                // A non-2xx answer, say 500, discards both cached copies rather than leaving an
                // older balance in place.
                repository.walletBalanceInMemory = null
                repository.dataStoreHelper.removeWalletBalance()
            }

            // Retrofit leaves body() null for non-2xx responses, so the data is null in that case
            // and responseMapper works from the response alone.
            collector.emit(
                repository.responseMapper(
                    response = apiResponse,
                    data = apiResponse.body()?.result?.data?.toWalletBalancesEntity()
                )
            )
        } catch (e: Exception) {
            // The catch also covers failures in the data store writes above, which likewise end
            // with the cached balance cleared.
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
