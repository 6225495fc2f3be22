/*
 * Loads the FAQ entries for one credit account and emits Loading, then the repository's mapped
 * result, or an Error built by errorMapper if anything throws.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toFaqListEntity
import com.telnorio.ewano.core.data.repository.credit.PrileRaRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class CreditFaqLambda(
    private val repository: PrileRaRepositoryImpl,
    private val creditId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.webServices.getFaq(creditAccountId = creditId)
            // The data is converted with toFaqListEntity before mapping; when the body or its data
            // is absent, the safe calls skip the conversion and pass null.
            collector.emit(
                repository.responseMapper(
                    response = response,
                    data = response.body()?.result?.data?.toFaqListEntity()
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
