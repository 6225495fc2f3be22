/*
 * Builds a comma-separated string from the excluded balance ids and passes it, with the account id
 * and request, to the repository's calculate flow. Each emission is relayed to the given collector
 * through a DispatchingCollector.
 */
package app.wallet.balance2

import app.garlenex.DispatchingCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import com.telnorio.ewano.data.usecase.wallet.CalculateUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

// Flow body that joins the excluded balance ids with commas and forwards
// the repository's calculate flow to the collector.
class CalculateBalanceCoroutine(
    private val list: ArrayList<String>?,
    private val useCase: CalculateUseCaseImp,
    private val accountId: String,
    private val request: WalletBalanceRequestModel,
) {

    suspend fun collect(collector: FlowCollector<Any>) {
        var list2 = ""
        val list = list
        if (list != null && list.isNotEmpty()) {
            for (index in list.indices) {
                // A comma follows every element except the last, so ["a","b","c"] becomes "a,b,c"
                // and a single id gets no comma.
                list2 = if (index != list.size - 1) {
                    "$list2${list[index]},"
                } else {
                    list2 + list[index]
                }
            }
        }
        // A null or empty list gives null rather than an empty string.
        val balanceExceptionList: String? = if (list == null || list.isEmpty()) null else list2
        val logTag = useCase.TAG
        useCase.walletBalanceAndTransactionRepository
            .calculate(accountId, balanceExceptionList, request)
            .collect(DispatchingCollector(collector, 25))
    }

}
