package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toSubmitBillEntity
import com.telnorio.ewano.core.data.repository.payments.BillRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.payments.BillPaymentSubmitEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [ResponseState.Loading], then the mapped result of submitting [request] through [repository].
 * A failure is logged and emitted as [ResponseState.Error].
 */
internal class SubmitBillFlow(
    private val repository: BillRepositoryImpl,
    private val request: BillPaymentSubmitRemoteRequest,
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<ResponseState<BillPaymentSubmitEntity?>>
    ) {
        try {
            flowCollector.emit(ResponseState.Loading)
            // A failure here comes after Loading was emitted; the catch then emits the error.
            val response = repository.paymentBillWebService.submitBill(request)
            flowCollector.emit(
                repository.responseMapper(
                    response = response,
                    data = (response.body() as BaseResponse<*>?)?.result?.data.let {
                        // The block runs even when data is null, because the call is `let`, not
                        // `?.let`. The nullable cast passes null through. A payload of another
                        // type throws ClassCastException, which the catch turns into an Error.
                        val data = it as BillPaymentSubmitRemoteResponse?
                        if (data != null) {
                            data.toSubmitBillEntity()
                        } else null
                    }
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            flowCollector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
