/*
 * Sends a top-up confirmation for one reference and its used balances, emitting Loading and then
 * the repository-mapped result to the given collector; any exception becomes an Error state
 * through the repository's error mapper.
 */
package app.topup.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.topUp.TopUpRepositoryImp
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import kotlinx.coroutines.flow.FlowCollector

class ConfirmTopUpFlow(

    private val repository: TopUpRepositoryImp,
    private val referenceId: String,
    private val usedBalances: PaymentConfirmUsedBalances,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ResponseState<Any>>) {
        try {
            flowCollector.emit(ResponseState.Loading)
            val response = repository.confirmWebService.confirmTopUp(referenceId, usedBalances)

            // The raw data payload is passed on unconverted, and a missing body, result or data
            // yields null here.
            val entity = response.body()?.result?.data
            val responseState = repository.responseMapper(response, entity)
            flowCollector.emit(responseState)
        } catch (e: Exception) {
            e.printStackTrace()
            val error = repository.errorMapper(e)
            flowCollector.emit(ResponseState.Error(error))
        }
    }
}
