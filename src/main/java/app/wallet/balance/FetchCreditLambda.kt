package app.wallet.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.wallet.toCreditEntity
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.CreditRemoteResponse

/**
 * Lambda: Fetches credit status and credit info from API with status persistence
 */
class FetchCreditLambda(
    private val repository: WalletBalanceAndTransactionRepositoryImpl
) {
    suspend operator fun invoke(coroutineScope: kotlinx.coroutines.flow.FlowCollector<ResponseState<CreditEntity>>) {
        object : Any() {
            suspend fun apply() = try {
                coroutineScope.emit(ResponseState.Loading)
                val response = repository.accountWalletWebService.getCredit()
                // Debug trace of the response
                repository.TAG
                response.toString()
                // On an unsuccessful response the UNKNOWN status is saved and the mapped response is
                // emitted after Loading on this path.
                if (response.isSuccessful.not()) {
                    // Save UNKNOWN status on an unsuccessful response
                    repository.dataStoreHelper.saveCreditStatus(
                        HomeBalanceEntity.CreditStatus.UNKNOWN.toString()
                    )
                    coroutineScope.emit(repository.responseMapper(response, null as CreditEntity?))
                } else {
                    val remote = (response.body() as BaseResponse<*>?)?.result?.data as CreditRemoteResponse?
                    val statusStr = remote?.status ?: ""
                    repository.dataStoreHelper.saveCreditStatus(statusStr)
                    val creditEntity = remote?.toCreditEntity()
                    // The entity may be null here; responseMapper gets the raw response along with
                    // it.
                    coroutineScope.emit(repository.responseMapper(response, creditEntity))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the call, the casts or the status save ends in a single Error
                // emission. Coroutine cancellation is also an Exception, so it is caught here too.
                coroutineScope.emit(ResponseState.Error(repository.errorMapper(e), null))
            }
        }.apply()
    }
}
