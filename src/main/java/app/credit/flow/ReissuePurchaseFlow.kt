/*
 * Performs a reissue-purchase request and streams its state to the given collector. Loading is
 * emitted before the network call, then responseMapper combines the response and its
 * CreditUUIDEntity.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toCreditUUIDEntity
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CreditUUIDEntity
import kotlinx.coroutines.flow.FlowCollector

class ReissuePurchaseFlow(
    private val repository: CreditRepositoryImpl, private val params: Map<String, List<String>>
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<CreditUUIDEntity>>) {
        try {
            collector.emit(ResponseState.Loading)

            val apiResponse = repository.service.reissuePurchase(params)
            val remoteData = apiResponse.body()?.result?.data
            // Mapping runs only when data is present; a missing body, result or data leaves
            // creditUUIDEntity null.
            val creditUUIDEntity = remoteData?.toCreditUUIDEntity()

            val finalResponse =
                repository.responseMapper(apiResponse, creditUUIDEntity)
            collector.emit(finalResponse)
        } catch (e: Exception) {
            // An Exception thrown in the try block does not escape invoke; errorMapper turns it
            // into the payload of an Error emission.
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }

}
