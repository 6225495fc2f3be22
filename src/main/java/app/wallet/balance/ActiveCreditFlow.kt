/*
 * Fetches the active credit from the account wallet web service and writes the states into a
 * collector the caller supplies, usually from inside a flow builder. The collector first gets
 * Loading, then the state that the repository's responseMapper builds, or an Error built by
 * errorMapper if any Exception is thrown.
 */
package app.wallet.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.wallet.toActiveCreditEntity
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.account.ActiveCreditEntity
import kotlinx.coroutines.flow.FlowCollector

class ActiveCreditFlow(
  private val repository: WalletBalanceAndTransactionRepositoryImpl,
) {

  // Emits loading, then the mapped response, or a mapped error on failure.
  suspend operator fun invoke(flow: FlowCollector<ResponseState<ActiveCreditEntity?>>) {
    try {
      flow.emit(value = ResponseState.Loading)

      val response = repository.accountWalletWebService.activeCredit()

      // Each safe call returns null when the body, result or data is missing, so an empty or error
      // response passes a null result on to responseMapper instead of throwing.
      val result = response.body()?.result?.data?.toActiveCreditEntity()

      flow.emit(repository.responseMapper(response, data = result))

    } catch (throwable: Exception) {
      throwable.printStackTrace()

      flow.emit(
        ResponseState.Error(
          localException = repository.errorMapper(throwable),
          null,
        )
      )
    }
  }
}
