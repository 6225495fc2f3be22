/*
 * Fetches the debt status of one credit account and emits Loading, then the mapped response; any
 * exception raised along the way is emitted as an Error instead.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.PrileRaRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class CreditDebtsStatusLambda(
    private val repository: PrileRaRepositoryImpl,
    private val creditId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.webServices.getDebtsStatus(creditAccountId = creditId)
            // Only the nested result data is handed on as data, while the full response still goes
            // to responseMapper.
            collector.emit(
                repository.responseMapper(
                    response = response,
                    data = response.body()?.result?.data
                )
            )
        } catch (e: Exception) {
            // errorMapper turns the caught exception into the localException carried by the Error.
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
