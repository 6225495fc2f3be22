/*
 * Fetches one page of bill history for a flow collector: Loading first, then the state
 * responseMapper builds from the raw response and the mapped list, or an Error from errorMapper
 * when anything throws.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toBillHistoryEntity
import com.telnorio.ewano.core.data.repository.payments.BillRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.payments.BillHistoryEntity
import kotlinx.coroutines.flow.FlowCollector

class BillHistoryFetcher(
    private val repository: BillRepositoryImpl,
    private val billId: String,
    private val type: String,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<ArrayList<BillHistoryEntity>?>>) {
        try {
            collector.emit(ResponseState.Loading)
            // Page and size are fixed per instance.
            val result = repository.paymentBillWebService.getBillsHistory(
                startDatetime = billId,
                subType = type,
                startIndex = page.toInt(), size = pageSize
            )
            // Maps only when body, result and data are all non-null; otherwise responseMapper gets
            // null along with the raw response.
            val data = if (result.body() != null && result.body()!!.result != null && result.body()!!.result!!.data != null) {
                result.body()!!.result!!.data!!.toBillHistoryEntity()
            } else {
                null
            }
            val response = repository.responseMapper(result, data)
            collector.emit(response)
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
            // By this point Loading was already emitted, so the collector sees Loading followed by
            // this Error.
            collector.emit(ResponseState.Error(repository.errorMapper(exception)))
        }
    }
}
