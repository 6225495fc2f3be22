/*
 * Downloads the terms for one credit account as plain text and reports Loading, then the mapped
 * body, or an Error produced by errorMapper when the request or reading fails.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.PrileRaRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class PrileRaTermsLambda(
    private val repository: PrileRaRepositoryImpl,
    private val creditId: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseState<Any>>
    ) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.webServices.getPrileRaTerms(creditAccountId = creditId)
            // Reading the body here keeps it inside the try, so an error while reading it is also
            // reported as an Error.
            val responseAsString = response.body()?.string()
            collector.emit(
                repository.responseBodyMapper(
                    response = response,
                    responseBody = responseAsString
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
