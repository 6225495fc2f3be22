/*
 * Inquires a utility bill by id through its own web-service endpoint and emits Loading, then the
 * state from responseMapper, or an Error from errorMapper, to a flow collector.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toBillInquiryEntity
import com.telnorio.ewano.core.data.repository.payments.BillRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.payments.InquiryBillEntity
import kotlinx.coroutines.flow.FlowCollector

class UtilityBillInquiryFetcher(
    private val repository: BillRepositoryImpl,
    private val billId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<InquiryBillEntity?>>) {
        try {
            collector.emit(ResponseState.Loading)
            // Unlike the other inquiry fetchers, this one calls inquiryUtilityBillById.
            val result = repository.paymentBillWebService.inquiryUtilityBillById(
                id = billId
            )
            // Mapping runs only when body, result and data are all non-null; otherwise
            // responseMapper receives null alongside the raw response.
            val data = if (result.body() != null && result.body()!!.result != null && result.body()!!.result!!.data != null) {
                result.body()!!.result!!.data!!.toBillInquiryEntity()
            } else null
            val response = repository.responseMapper(result, data)
            collector.emit(response)
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(exception)))
        }
    }
}
