/*
 * Activates a contract and reports the outcome to a flow collector. It emits Loading, calls the
 * repository's web service, converts the response payload into an entity, and passes the response
 * and entity through the repository's response mapper. An exception is turned into an Error by the
 * repository's error mapper.
 */
package app.directdebit

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.direct_debit.toActivateContractEntity
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.direct_debit.ActivateContractEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.ActivateContractRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.ActivateContractReq
import kotlinx.coroutines.flow.FlowCollector

class ActivateContractLambda(
    private val repository: DirectDebitRepositoryImpl,
    private val request: ActivateContractReq,
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<ActivateContractEntity?>>) {
        collector.emit(ResponseState.Loading)

        // The state is chosen inside try but emitted after it, so an exception thrown by the
        // collector during that last emit is not turned into an Error.
        val finalState: ResponseState<ActivateContractEntity?> = try {
            val response = repository.debitWebService.activateContract(request)

            val entity = response
                .body()
                ?.result
                ?.data
                ?.let { it as ActivateContractRemoteResponse? }
                ?.toActivateContractEntity()

            val mappedResponse = repository
                .responseMapper(
                    response,
                    entity,
                )

            mappedResponse
        } catch (e: Exception) {
            val mappedErrorResponse = ResponseState.Error<Nothing>(repository.errorMapper(e))
            mappedErrorResponse
        }
        collector.emit(finalState)
    }

}
