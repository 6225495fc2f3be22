/*
 * Fetches the active gift balance for one wallet balance id, which is fixed when the object is
 * built, and writes the states into a collector the caller supplies. It follows the same Loading,
 * mapped response, mapped Error sequence as the other balance flows, using the same repository's
 * web service and mappers.
 */
package app.wallet.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.wallet.toActiveGiftBalanceEntity
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.account.ActiveGiftBalanceEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceId
import kotlinx.coroutines.flow.FlowCollector

class ActiveGiftBalanceFlow(
  private val repository: WalletBalanceAndTransactionRepositoryImpl,
  private val walletBalanceId: WalletBalanceId,
) {
  // Emits loading, then the mapped response, or a mapped error on failure.
  suspend operator fun invoke(flow: FlowCollector<ResponseState<ActiveGiftBalanceEntity?>>) {
    try {
      flow.emit(value = ResponseState.Loading)

      // The same walletBalanceId goes into every call, so a different balance needs a new
      // instance.
      val response =
        repository.accountWalletWebService.activeGiftBalance(walletBalanceId)
      // Any missing level of the body gives a null result, and responseMapper still receives the
      // raw response to decide the state.
      val result = response.body()?.result?.data?.toActiveGiftBalanceEntity()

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
