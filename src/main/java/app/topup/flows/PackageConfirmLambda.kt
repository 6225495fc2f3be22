/*
 * Builds the body of a flow that confirms a package purchase. It emits Loading, calls the confirm
 * web service with the package id and used balances, and then emits the repository's mapping of
 * the response together with its result data.
 */
package app.topup.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.topUp.PackagesRepositoryImp
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import kotlinx.coroutines.flow.FlowCollector

internal class PackageConfirmLambda(
    private val repository: PackagesRepositoryImp,
    private val packageId: String,
    private val usedBalances: PaymentConfirmUsedBalances,
) {
    suspend operator fun invoke(`$this$flow`: FlowCollector<ResponseState<*>>) {
        try {
            `$this$flow`.emit(ResponseState.Loading)
            val packageResponse = repository.confirmWebService
                .confirmPackage(packageId, usedBalances)
            `$this$flow`.emit(repository.responseMapper(packageResponse, packageResponse.body()?.result?.data))
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Failures are emitted as an Error state instead of being rethrown, so the flow ends
            // normally and collectors handle errors like any other state.
            `$this$flow`.emit(ResponseState.Error<Nothing>(repository.errorMapper(ex)))
        }
    }
}
