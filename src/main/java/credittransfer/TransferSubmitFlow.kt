/*
 * Wraps one credit-transfer submission for a flow collector, relying on the repository for the API
 * client and both mappers, in the same shape as the transfer-info flow.
 */
package credittransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit_transfer.toTransferIdEntity
import com.telnorio.ewano.core.data.repository.CreditTransferRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body for `submitCreditTransfer(transferId, body)`: emits loading, then the
 * mapped response, or an error state when the request or mapping fails.
 */
class TransferSubmitFlow(
    private val repository: CreditTransferRepositoryImpl,
    private val transferId: String?,
    private val submitRequest: TransferSubmitRequest,
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        val tag = repository.TAG
        collector.emit(ResponseState.Loading)
        try {
            // transferId may be null and is passed to the API unchanged, together with the request
            // body.
            val resp = repository.creditTransfer.submitCreditTransfer(transferId, submitRequest)
            // A null body, result or data gives a null entity, which responseMapper receives along
            // with the raw response.
            val entity = resp.body()?.result?.data?.toTransferIdEntity()
            collector.emit(repository.responseMapper(resp, entity))
            repository.TAG
        } catch (e: Exception) {
            repository.TAG
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
