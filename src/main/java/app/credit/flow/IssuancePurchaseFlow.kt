/*
 * Wraps one issuance-purchase call for a caller-supplied FlowCollector. Loading is emitted first,
 * then the service is called with the stored params. The outcome is emitted from responseMapper,
 * or as an Error built by errorMapper if an exception is thrown.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toCreditUUIDEntity
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CreditUUIDEntity
import kotlinx.coroutines.flow.FlowCollector

class IssuancePurchaseFlow(
    private val repository: CreditRepositoryImpl,
    private val params: Map<String, List<String>>,
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<CreditUUIDEntity>>) {
        try {
            collector.emit(ResponseState.Loading)

            val apiResponse = repository.service.issuancePurchase(params)
            // Each safe call yields null when the body, its result or its data is absent, so
            // responseMapper may receive a null entity.
            val remoteData = apiResponse.body()?.result?.data
            val creditUUIDEntity = remoteData?.toCreditUUIDEntity()

            val finalResponse =
                repository.responseMapper(apiResponse, creditUUIDEntity)
            collector.emit(finalResponse)
        } catch (e: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }

}
