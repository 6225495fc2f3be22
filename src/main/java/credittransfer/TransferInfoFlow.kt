/*
 * Wraps one transfer-info network call for a flow collector; the repository supplies the API
 * client, the response mapper and the error mapper.
 */
package credittransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit_transfer.toTransferInfoEntity
import com.telnorio.ewano.core.data.repository.CreditTransferRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body for `getTransferInfo(referenceNumber, accountId)`: emits loading, then the
 * mapped response, or an error state when the request or mapping fails.
 */
class TransferInfoFlow(
    private val repository: CreditTransferRepositoryImpl,
    private val referenceNumber: String,
    private val accountId: String,
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        val tag = repository.TAG
        collector.emit(ResponseState.Loading)
        try {
            val resp = repository.creditTransfer.getTransferInfo(referenceNumber, accountId)
            // If body, result or data is null, entity is null, and responseMapper still receives
            // it along with the raw response.
            val entity = resp.body()?.result?.data?.toTransferInfoEntity()
            collector.emit(repository.responseMapper(resp, entity))
            repository.TAG
        } catch (e: Exception) {
            repository.TAG
            // Failures from the call or the mapping become an Error from errorMapper instead of
            // propagating to the collector.
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
