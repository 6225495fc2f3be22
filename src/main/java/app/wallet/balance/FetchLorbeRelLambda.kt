/*
 * Waits five seconds, then requests the credit rules from the account wallet web service and emits
 * the result into the caller's flow collector. The body's data is cast to the remote rules model,
 * converted to an entity and passed with the raw response to the repository's mapper. Any
 * exception is mapped to an Error state instead.
 */
package app.wallet.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.wallet.toLorbeRelEntity
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.account.LorbeRelEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.LorbeRelRemoteResponse
import kotlinx.coroutines.delay

/**
 * Lambda: Fetches credit rules from API after a 5 second delay
 */
class FetchLorbeRelLambda(
    private val repository: WalletBalanceAndTransactionRepositoryImpl
) {
    suspend operator fun invoke(coroutineScope: kotlinx.coroutines.flow.FlowCollector<ResponseState<LorbeRelEntity>>) {
        object : Any() {
            suspend fun apply() = try {
                // No Loading state is emitted first, so collectors receive nothing during this
                // 5000 ms wait.
                delay(5000)
                val response = repository.accountWalletWebService.getLorbeRel()
                // Debug trace of the response
                repository.TAG
                response.toString()
                val remote = (response.body() as BaseResponse<*>?)?.result?.data as LorbeRelRemoteResponse?
                val lorbeRelEntity = remote?.toLorbeRelEntity()
                coroutineScope.emit(repository.responseMapper(response, lorbeRelEntity))
            } catch (e: Exception) {
                e.printStackTrace()
                coroutineScope.emit(ResponseState.Error(repository.errorMapper(e), null))
            }
        }.apply()
    }
}
