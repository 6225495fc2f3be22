/*
 * Fetches card reissue expenses and emits a loading state, then the repository-mapped result or,
 * on an exception, a mapped error state.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toBelbeRoEntity
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class ReissueExpensesFlow(private val repository: CreditRepositoryImpl) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.service.getReissueCardExpenses()
            // Null when the body, result or data is missing.
            val entity = response.body()?.result?.data?.toBelbeRoEntity()
            collector.emit(repository.responseMapper(response, data = entity))
        } catch (e: Exception) {
            // Failures from the request, conversion or mapper all end here, after Loading was
            // emitted.
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
