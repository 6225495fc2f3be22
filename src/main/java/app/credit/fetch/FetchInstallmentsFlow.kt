/*
 * Loads installment bills, converting each returned item with toInstallmentBillEntity, and streams
 * Loading, then the mapped result or an Error, into the supplied collector.
 */
package app.credit.fetch

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit_management.toInstallmentBillEntity
import com.telnorio.ewano.core.data.repository.credit_managment.CreditManagementRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentBillEntity
import kotlinx.coroutines.flow.FlowCollector

class FetchInstallmentsFlow(
    private val repository: CreditManagementRepositoryImpl,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<List<InstallmentBillEntity>?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.webService.getInstallments()
            // An empty data list maps to an empty list, while missing data gives null; either is
            // passed as-is to the response mapper.
            val entity = response.body()?.result?.data?.map { it.toInstallmentBillEntity() }
            val model = repository.responseMapper(response, entity)
            collector.emit(model)
        } catch (e: Exception) {
            // Any exception from the request, the mapping or the emits lands here and becomes a
            // single Error emission.
            val model = ResponseState.Error<Nothing>(repository.errorMapper(e))
            collector.emit(model)
        }
    }
}
