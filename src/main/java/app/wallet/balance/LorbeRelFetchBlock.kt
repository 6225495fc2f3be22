/*
 * Fetches the credit contract from the wallet web service and emits it to a flow collector as a
 * LorbeRelEntity wrapped in ResponseState. Unlike the balance blocks, it emits no Loading state
 * first and caches nothing.
 */
package app.wallet.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.wallet.toLorbeRelEntity
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.account.LorbeRelEntity
import kotlinx.coroutines.flow.FlowCollector

class LorbeRelFetchBlock(
    private val repository: WalletBalanceAndTransactionRepositoryImpl
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<LorbeRelEntity>>) {
        try {
            val apiResponse =
                repository.accountWalletWebService.getCreditContract()

            // The data is null whenever the body, its result or its data is missing, so for such
            // responses responseMapper receives only the raw response.
            collector.emit(
                repository.responseMapper(
                    response = apiResponse,
                    data = apiResponse.body()?.result?.data?.toLorbeRelEntity()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(
                ResponseState.Error(
                    localException = repository.errorMapper(exception = e),
                    null
                )
            )
        }

    }

}
