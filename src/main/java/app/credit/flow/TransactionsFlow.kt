/*
 * Requests one page of transactions between two date strings and emits a loading state, then the
 * repository's mapped response, or a mapped error after printing the stack trace when anything
 * throws.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toCreditTransactionEntity
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class TransactionsFlow(
    private val repository: CreditRepositoryImpl,
    private val fromDate: String,
    private val toDate: String,
    private val pageNumber: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)
            // The page number goes in as startIndex and the page size as size, and both dates pass
            // through unchanged as strings.
            val response = repository.service.getTransactions(
                startingTime = fromDate,
                endingTime = toDate,
                startIndex = pageNumber,
                size = pageSize
            )
            val entity = response.body()?.result?.data?.toCreditTransactionEntity()
            collector.emit(repository.responseMapper(response, data = entity))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
