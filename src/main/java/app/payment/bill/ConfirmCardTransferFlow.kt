package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toPaymentConfirmEntity
import com.telnorio.ewano.core.data.repository.payments.TransferByCardRepositoryImp
import com.telnorio.ewano.core.data.source.entity.payments.PaymentConfirmEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteResponse
import flow.FlowCollector

class ConfirmCardTransferFlow(
    private val repository: TransferByCardRepositoryImp,
    private val trackingId: String,
    private val request: PaymentConfirmRemoteRequest,
) {
    /**
     * Emits Loading, then exactly one result state, Success or Error, to the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<ResponseState<PaymentConfirmEntity?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.confirmWebService.confirmCardTransfer(trackingId, request)
            // The cast is to a nullable type, so a missing body, result or data yields null; data
            // of another type throws ClassCastException, which the catch below turns into an Error
            // state.
            val data = response.body()?.result?.data as PaymentConfirmRemoteResponse?
            val responseData = data?.toPaymentConfirmEntity()
            // The mapper receives the raw response too, so it can decide the state even when
            // responseData is null.
            collector.emit(repository.responseMapper(response, responseData))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
