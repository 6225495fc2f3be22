/*
 * Runs the final inquiry for one inquiry id through the payments inquiry web service and pushes
 * states into a flow collector. It emits Loading before the call, then the mapped response state,
 * or an Error built by the repository's error mapper on any exception.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toPaymentsFinalInquiryEntity
import com.telnorio.ewano.core.data.repository.payments.PaymentsFinalInquiryRepositoryImp
import com.telnorio.ewano.core.data.source.entity.payments.PaymentsFinalInquiryEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payments_inquiry.PaymentsFinalInquiryRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class PaymentFinalInquiry(
    private val repository: PaymentsFinalInquiryRepositoryImp,
    private val inquiryId: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseState<out Any>>,
    ) {
        try {
            collector.emit(ResponseState.Loading)
            // inquiryId is passed as given, with no check for blank values.
            val response = repository.paymentsInquiryWebService.inquiryPayment(inquiryId)
            // The data is cast to the final inquiry response type before conversion. A null body,
            // result or data yields a null entity instead.
            val finalEntity = response.body()?.result?.data?.let { inquiryResponse ->
                (inquiryResponse as PaymentsFinalInquiryRemoteResponse).toPaymentsFinalInquiryEntity()
            }
            val responseState = repository.responseMapper(response, finalEntity)
            collector.emit(responseState)
        } catch (e: Exception) {
            e.printStackTrace()
            // Covers exceptions from the network call, the cast and toPaymentsFinalInquiryEntity
            // alike.
            val errorResponse = repository.errorMapper(e)
            collector.emit(ResponseState.Error(errorResponse))
        }
    }
}
