/*
 * Wraps one cash-out confirmation call as a flow body. A caller passes its FlowCollector to
 * invoke, which emits Loading and calls the repository's web service with the reference id and
 * request. It then emits the repository's mapping of the response together with the converted
 * payload. Any exception from the call, the cast or the conversion lands in the catch and becomes
 * an Error state built by the repository's error mapper.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toPaymentConfirmEntity
import com.telnorio.ewano.core.data.repository.payments.CashOutRepositoryImp
import com.telnorio.ewano.core.data.source.entity.payments.PaymentConfirmEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [ResponseState.Loading], then the mapped cash-out confirmation for [referenceId] and [request],
 * or an error state when the call fails.
 */
internal class ConfirmCashOutFlow(
    private val repository: CashOutRepositoryImp,
    private val referenceId: String,
    private val request: PaymentConfirmRemoteRequest,
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<ResponseState<PaymentConfirmEntity?>>
    ) {
        try {
            flowCollector.emit(ResponseState.Loading)
            val response = repository.paymentCashOutWebService.confirmCashOut(referenceId, request)

            flowCollector.emit(
                repository.responseMapper(
                    response = response,
                    data = (response.body() as BaseResponse<*>?)?.result?.data.let {
                        // Because the call is let rather than ?.let, this block also runs when the
                        // payload is null. A missing body, result or data yields a null entity,
                        // and a payload of another type throws into the catch.
                        val data = it as PaymentConfirmRemoteResponse?
                        if (data != null) {
                            data.toPaymentConfirmEntity()
                        } else null
                    }
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            flowCollector.emit(ResponseState.Error(localException = repository.errorMapper(e)))
        }
    }
}
