/*
 * Looks up a bill by id and type and reports it to a flow collector: Loading, then the state
 * responseMapper derives from the raw response and the mapped inquiry, or an Error built by
 * errorMapper.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toBillInquiryEntity
import com.telnorio.ewano.core.data.repository.payments.BillRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.payments.InquiryBillEntity
import kotlinx.coroutines.flow.FlowCollector

class BillInquiryByTypeFetcher(
    private val repository: BillRepositoryImpl,
    private val billId: String,
    private val type: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<InquiryBillEntity?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val result = repository.paymentBillWebService.inquiryBillByIdAndType(
                id = billId, type = type
            )
            // The inquiry entity is built only if body, result and data all exist; any missing
            // level passes null to responseMapper.
            val data = if (result.body() != null && result.body()!!.result != null && result.body()!!.result!!.data != null) {
                result.body()!!.result!!.data!!.toBillInquiryEntity()
            } else null
            val response = repository.responseMapper(result, data)
            collector.emit(response)
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
            // Any Exception, including one thrown while mapping, ends the call here.
            collector.emit(ResponseState.Error(repository.errorMapper(exception)))
        }
    }
}
