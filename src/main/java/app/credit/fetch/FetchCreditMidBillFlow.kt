/*
 * Requests the credit mid-bill and emits into the given collector a Loading state, then the
 * repository's mapped result, or an Error when any step throws.
 */
package app.credit.fetch

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit_management.toCreditMidBillEntity
import com.telnorio.ewano.core.data.repository.credit_managment.CreditManagementRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditMidBillEntity
import kotlinx.coroutines.flow.FlowCollector

class FetchCreditMidBillFlow(
    private val repository: CreditManagementRepositoryImpl,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<CreditMidBillEntity?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.webService.getCreditMidBill()
            // A missing body, result or data leaves the entity null, and the response mapper still
            // receives it alongside the raw response.
            val entity = response.body()?.result?.data?.toCreditMidBillEntity()
            val model = repository.responseMapper(response, entity)
            collector.emit(model)
        } catch (e: Exception) {
            // Error is typed with Nothing so it fits the collector's entity-typed state; its
            // payload comes from the repository's error mapper.
            val model = ResponseState.Error<Nothing>(repository.errorMapper(e))
            collector.emit(model)
        }
    }
}
