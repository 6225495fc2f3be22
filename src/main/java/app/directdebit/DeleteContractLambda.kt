/*
 * Deletes one contract by its id and reports the outcome to a flow collector: first Loading, then
 * either the mapped response or an Error.
 */
package app.directdebit

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class DeleteContractLambda(
    private val repository: DirectDebitRepositoryImpl,
    private val contractId: String,
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)

            val response = repository
                .debitWebService
                .deleteContract(contractId)

            // Nothing is converted here, and the raw data goes to the response mapper untyped. A
            // null body, result or data reaches it as null.
            val data = response
                .body()
                ?.result
                ?.data

            val mappedResponse = repository
                .responseMapper(
                    response,
                    data,
                )

            collector.emit(mappedResponse)
        } catch (e: Exception) {
            val mappedErrorResponse = ResponseState.Error<Nothing>(repository.errorMapper(e))
            collector.emit(mappedErrorResponse)
        }
    }

}
