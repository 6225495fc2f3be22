/*
 * Edits a bill through the web service and pushes the states into a collector the caller supplies
 * rather than returning a flow. Loading is emitted inside the try, so a failure while emitting it
 * also ends in the Error branch.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.payments.BillRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBillRemoteRequest
import kotlinx.coroutines.flow.FlowCollector

class EditBillFlow(
    private val repository: BillRepositoryImpl,
    private val billId: String,
    private val request: EditBillRemoteRequest
) {

    suspend operator fun   invoke(
        collector: FlowCollector<ResponseState<Any>>
    ) {

      try {
            collector.emit(ResponseState.Loading)
            val result = repository.paymentBillWebService
                .editBill(billId, request)
            // The data is passed on untyped and may be null when any link is missing;
            // responseMapper decides what that means.
            val finalResponse = result.body()?.result?.data
            val response = repository.responseMapper(result, finalResponse)
            collector.emit(response)

      }catch (e:Exception){
          e.printStackTrace()
          collector.emit(ResponseState.Error(localException = repository.errorMapper(e)))

      }
    }

}
