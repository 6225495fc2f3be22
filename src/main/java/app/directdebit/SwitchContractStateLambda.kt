/*
 * Changes the state of one contract, named by its id, using the given request body. It reports
 * Loading and then one mapped result or Error to a flow collector.
 */
package app.directdebit

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.SwitchContractStateReq
import kotlinx.coroutines.flow.FlowCollector

class SwitchContractStateLambda(
    private val repository: DirectDebitRepositoryImpl,
    private val contractId: String,
    private val request: SwitchContractStateReq,
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        // Both emits are inside try, so an exception raised by the collector itself is also
        // answered with an Error emission.
        try {
            collector.emit(ResponseState.Loading)

            val response = repository.debitWebService.changeContractStatus(
                contractId,
                request,
            )

            // The data is passed on untyped. A null body, result or data reaches the response
            // mapper as null.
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
