/*
 * Sends the duration chosen for the item identified by uuid and reports the call's state to a
 * caller-supplied collector. Loading is emitted first, then a result that responseMapper builds
 * from the PrileRaDurationEntity, or an Error from errorMapper on exception.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toPrileRaDurationEntity
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaDurationEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * sendSelectedDuration
 */
class SendPrileRaDurationFlow(
    private val repository: CreditRepositoryImpl, private val uuid: String,
    private val duration: Int,
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseState<PrileRaDurationEntity>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.service.sendSelectedDuration(uuid, duration)
            val remoteData = response.body()?.result?.data
            // copy() runs only when mapping produced an entity; otherwise entity stays null.
            val entity = remoteData?.toPrileRaDurationEntity()?.copy()
            val finalResponse = repository.responseMapper(response, entity)
            collector.emit(finalResponse)
        } catch (e: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }

}
