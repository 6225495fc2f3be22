/*
 * Inquires a bill by id alone and reports to a flow collector: Loading, then responseMapper's
 * state, or errorMapper's Error when anything throws.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toBillInquiryEntity
import com.telnorio.ewano.core.data.repository.payments.BillRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.payments.InquiryBillEntity
import kotlinx.coroutines.flow.FlowCollector

class BillInquiryFetcher(
    private val repository: BillRepositoryImpl,
    private val billId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<InquiryBillEntity?>>) {
        try {
            // Loading goes out before the request, so it comes before both the success state and
            // the error state.
            collector.emit(ResponseState.Loading)
            val result = repository.paymentBillWebService.inquiryBillById(
                id = billId,
            )
            // A null body, result or data skips mapping and leaves data null for responseMapper to
            // judge.
            val data = if (result.body() != null && result.body()!!.result != null && result.body()!!.result!!.data != null) {
                result.body()!!.result!!.data!!.toBillInquiryEntity()
            } else null
            val response = repository.responseMapper(result, data)
            collector.emit(response)
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
            // errorMapper turns the caught exception into the Error payload.
            collector.emit(ResponseState.Error(repository.errorMapper(exception)))
        }
    }
}
