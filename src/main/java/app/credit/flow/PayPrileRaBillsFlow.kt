/*
 * Pays the bill named by billId with the given request body and reports progress to the caller's
 * FlowCollector. Loading is emitted first, then the result built by responseMapper, or an Error
 * from errorMapper if anything throws.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toEntity
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.close_credit.PayCreditBillsRequestBody
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PayPrileRaBillsEntity
import kotlinx.coroutines.flow.FlowCollector

class PayPrileRaBillsFlow(
    private val repository: CreditRepositoryImpl, private val billId: String,
    private val requestBody: PayCreditBillsRequestBody,
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<PayPrileRaBillsEntity>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.service.payPrileRaBills(billId, requestBody)
            val remoteData = response.body()?.result?.data
            // entity is null whenever the response has no body, result or data, and responseMapper
            // still receives the raw response in that case.
            val entity = remoteData?.toEntity()
            val finalResponse = repository.responseMapper(response, entity)
            collector.emit(finalResponse)
        } catch (e: Exception) {
            // Exceptions from the service call or the mapping are not rethrown; they become an
            // Error value for the collector.
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }

}
