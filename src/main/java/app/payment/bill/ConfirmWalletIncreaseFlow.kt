package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toPaymentConfirmEntity
import com.telnorio.ewano.core.data.repository.payments.WalletIncreaseRepositoryImp
import com.telnorio.ewano.core.data.source.entity.payments.PaymentConfirmEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteResponse
import flow.FlowCollector

class ConfirmWalletIncreaseFlow(
    private val repository: WalletIncreaseRepositoryImp,
    private val trackingId: String,
    private val request: PaymentConfirmRemoteRequest,
) {
    /**
     * The trackingId and request are sent unchanged; the collector sees Loading, then one mapped
     * state.
     */
    suspend operator fun invoke(collector: FlowCollector<ResponseState<PaymentConfirmEntity?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val submitResponse = repository.paymentWalletIncreaseWebService.confirmWalletIncrease(
                trackingId,
                request,
            )

            // The nullable cast lets an empty body pass through as null entity data; only a
            // payload of a different type throws here.
            val remoteData = submitResponse.body()?.result?.data as PaymentConfirmRemoteResponse?
            collector.emit(
                repository.responseMapper(
                    submitResponse,
                    remoteData?.toPaymentConfirmEntity(),
                )
            )
        } catch (e: Exception) {
            // The trace is printed before mapping, so the failure is still logged if errorMapper
            // itself throws.
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
