/*
 * Fetches the PrileRaBill entries for one card and bill through the repository's credit web
 * service rather than its general one, emitting Loading, then the mapped result or an Error, into
 * the given collector.
 */
package app.credit.fetch

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toEntity
import com.telnorio.ewano.core.data.repository.credit_managment.CreditManagementRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaBillEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * cardId and billId are fixed at construction, so each instance always requests the same bill and
 * another bill needs a new instance.
 */
class FetchPrileRaBillFlow(
    private val repository: CreditManagementRepositoryImpl,
    private val cardId: String,
    private val billId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<List<PrileRaBillEntity>?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.creditWebService.prileRaBill(cardId, billId)
            val entity = response.body()?.result?.data?.toEntity()
            val model = repository.responseMapper(response, entity)
            collector.emit(model)
        } catch (e: Exception) {
            val model = ResponseState.Error<Nothing>(repository.errorMapper(e))
            collector.emit(model)
        }
    }
}
