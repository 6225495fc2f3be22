/*
 * Queries transactions with the caller's parameter map, emitting Loading, then the mapped list, or
 * a mapped Error on any Exception.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toListEntity
import com.telnorio.ewano.core.data.repository.credit.PrileRaRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaTransactionEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.HashMap

class PrileRaTransactionsFlow(
    private val repository: PrileRaRepositoryImpl,
    private val transactionParams: HashMap<String, String>
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<List<PrileRaTransactionEntity>>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.webServices.prileRaTransactions(transactionParams)
            // A null body, result or data gives null data to the mapper.
            val data = response.body()?.result?.data?.toListEntity()
            collector.emit(repository.responseMapper(response, data))
        } catch (e: Exception) {
            // Error's type argument is inferred from the list-typed collector, not given as
            // Nothing.
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
