/*
 * Sends a credit bill status request through the repository's web service and reports the result
 * to a flow collector. It emits Loading first, then either the mapped response or a mapped error.
 */
package app.credit.fetch

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit_management.toCreditBillStatusEntity
import com.telnorio.ewano.core.data.repository.credit_managment.CreditManagementRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillStatusEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillStatusRequest
import kotlinx.coroutines.flow.FlowCollector

class SubmitCreditBillFlow(
    private val repository: CreditManagementRepositoryImpl,
    private val request: CreditBillStatusRequest,
) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<ResponseState<CreditBillStatusEntity>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.webService.submitBill(request)
            // If the body, result or data is missing, entity is null, and it is still passed to
            // responseMapper along with the raw response.
            val data = response.body()?.result?.data
            val entity = data?.toCreditBillStatusEntity()
            collector.emit(repository.responseMapper(response, entity))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
