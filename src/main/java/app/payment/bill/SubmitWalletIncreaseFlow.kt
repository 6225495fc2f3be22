package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toPaymentSubmitEntity
import com.telnorio.ewano.core.data.repository.payments.WalletIncreaseRepositoryImp
import com.telnorio.ewano.core.data.source.entity.payments.PaymentSubmitEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentSubmitRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentWalletIncreaseRequest
import flow.FlowCollector

class SubmitWalletIncreaseFlow(
    private val repository: WalletIncreaseRepositoryImp,
    private val walletRequest: PaymentWalletIncreaseRequest,
) {
    /**
     * The collector receives Loading first, then exactly one result or error state.
     */
    suspend operator fun invoke(collector: FlowCollector<ResponseState<PaymentSubmitEntity?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val submitResponse = repository.paymentWalletIncreaseWebService.submitWalletIncrease(walletRequest)

            // A missing body or result yields null data for the mapper; an unexpected data type
            // throws and is caught below.
            val remoteData = submitResponse.body()?.result?.data as PaymentSubmitRemoteResponse?
            collector.emit(
                repository.responseMapper(
                    submitResponse,
                    remoteData?.toPaymentSubmitEntity(),
                )
            )
        } catch (e: Exception) {
            // The stack trace is logged before the Error state is emitted, independent of how
            // errorMapper maps it.
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
