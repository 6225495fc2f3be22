package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toSubmitCardTransferEntity
import com.telnorio.ewano.core.data.repository.payments.TransferByCardRepositoryImp
import com.telnorio.ewano.core.data.source.entity.payments.SubmitCardTransferEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.card_transfer.CardTransferSubmitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.card_transfer.SubmitCardTransferRemoteResponse
import flow.FlowCollector

class SubmitCardTransferFlow(
    private val repository: TransferByCardRepositoryImp,
    private val submitRequest: CardTransferSubmitRequest,
) {
    /**
     * Always emits Loading first, followed by one mapped result or error.
     */
    suspend operator fun invoke(collector: FlowCollector<ResponseState<SubmitCardTransferEntity?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.paymentTransferCardWebService.submitCardTransfer(submitRequest)
            // A null anywhere in the chain gives null data; a payload of another type throws and
            // ends in the Error branch.
            val data = response.body()?.result?.data as SubmitCardTransferRemoteResponse?
            collector.emit(repository.responseMapper(response, data?.toSubmitCardTransferEntity()))
        } catch (e: Exception) {
            // Any exception, including the cast failure above, is reported as a single Error state
            // instead of propagating.
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
