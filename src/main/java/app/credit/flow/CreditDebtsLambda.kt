/*
 * Fetches the debts of the credit account given by creditId and reports the call to a flow
 * collector as Loading, then either the repository's mapped response or an Error.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.PrileRaRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class CreditDebtsLambda(
    private val repository: PrileRaRepositoryImpl,
    private val creditId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.webServices.getDebts(craditAccountId = creditId)
            // responseMapper receives the raw response and the body's result data, which is null
            // when the body or any nested field is missing.
            collector.emit(
                repository.responseMapper(
                    response = response,
                    data = response.body()?.result?.data
                )
            )
        } catch (e: Exception) {
            collector.emit(
                ResponseState.Error(
                    localException = repository.errorMapper(
                        exception = e
                    )
                )
            )
        }
    }
}
