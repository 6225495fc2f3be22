/*
 * Fetches card issuance expenses and emits to the collector a loading state, then either the
 * repository's mapped response or, when the call or conversion throws, a mapped error.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toCreditIssuanceEntity
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class IssuanceExpensesFlow(private val repository: CreditRepositoryImpl) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.service.getIssuanceCardExpenses()
            // Any null link in the body chain leaves the entity null instead of throwing.
            val entity = response.body()?.result?.data?.toCreditIssuanceEntity()
            collector.emit(repository.responseMapper(response, data = entity))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
