/*
 * Fetches the credit of one SIM card by number and reports it to a collector as response states:
 * Loading first, then the mapped result, or an Error if anything in the block throws.
 */
package app.simcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.mciSimCard.toMciSimCardCreditEntity
import com.telnorio.ewano.core.data.repository.mciSimCard.MciSimCardRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.mciSimCard.MciSimCardCreditEntity
import kotlinx.coroutines.flow.FlowCollector

class SimCardCreditFlow(
    private val repository: MciSimCardRepositoryImpl,
    private val msisdn: String
) {
    suspend fun collect(collector: FlowCollector<ResponseState<MciSimCardCreditEntity>>) {
        try {
            collector.emit(ResponseState.Loading)

            val response = repository.service.getMciSimCardCredit(msisdn)
            // The entity is null when the body, its result or its data is missing. responseMapper
            // receives it together with the raw response.
            val credit = response.body()
                ?.result
                ?.data
                ?.toMciSimCardCreditEntity()

            collector.emit(repository.responseMapper(response, credit))
        } catch (error: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(error)))
        }
    }
}
