/*
 * Asks the web service to calculate a remaining amount from an entered value, optional balances
 * and the fields of a wallet balance request, all sent as one string map. The caller's collector
 * gets Loading, then the mapped response, or an Error from errorMapper if building the map or the
 * call throws.
 */
package app.wallet.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.wallet.toCalculate
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.account.CalculateAmountEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector

class CalculateAmountFlow(
  private val value: String,
  private val balances: String?,
  private val repository: WalletBalanceAndTransactionRepositoryImpl,
  private val requestModel: WalletBalanceRequestModel,
) {
  // Builds the request map, emits loading, then the mapped response or a mapped error.
  suspend operator fun invoke(flow: FlowCollector<ResponseState<CalculateAmountEntity?>>) {
    try {
      val map = HashMap<String, String>().apply {
        put("value", value)
        // A null balances leaves the key out of the map rather than sending an empty entry.
        if (balances != null) put("balances", balances)
      }

      // putAll runs after value and balances are put, so a key of the same name from
      // getWalletBalanceMap replaces them; for example, a "value" entry in the request model's map
      // wins over the constructor's value.
      map.putAll(requestModel.getWalletBalanceMap())

      // Loading is emitted only after the map is built, so an exception while building it leads
      // straight to Error with no Loading first.
      flow.emit(value = ResponseState.Loading)
      val response = repository.accountWalletWebService.calculateRemainAmount(map)

      val result = response.body()?.result?.data?.toCalculate()

      flow.emit(repository.responseMapper(response, data = result))

    } catch (throwable: Exception) {
      throwable.printStackTrace()

      flow.emit(
        ResponseState.Error(
          localException = repository.errorMapper(throwable),
        )
      )
    }
  }
}
