/*
 * Requests the credit bill list and pushes its states into a caller-supplied flow collector:
 * Loading first, then whatever the repository's response mapper builds from the raw response and
 * mapped entities, or an Error from its error mapper when anything throws.
 */
package app.credit.fetch

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit_management.toCreditBillsEntity
import com.telnorio.ewano.core.data.repository.credit_managment.CreditManagementRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity
import kotlinx.coroutines.flow.FlowCollector

class FetchCreditBillFlow(
    private val repository: CreditManagementRepositoryImpl,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<List<CreditBillEntity>?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.webService.getCreditBill()
            // Each safe call gives a null entity list when the body, result or data is missing.
            val entity = response.body()?.result?.data
                ?.toCreditBillsEntity()
            val model = repository.responseMapper(response, entity)
            collector.emit(model)
        } catch (e: Exception) {
            val model = ResponseState.Error<Nothing>(repository.errorMapper(e))
            collector.emit(model)
        }
    }
}
