/*
 * Loads the single campaign returned by getCampaignInHome as one step of a flow. It emits
 * ResponseState.Loading, converts the body's result data to a single-campaign entity and emits
 * what responseMapper builds from the response and that entity.
 */
package app.campaign

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.campaign.toSingleCampaignEntity
import com.telnorio.ewano.core.data.repository.campaign.CampaignRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class GetSingleCampaignFlow(
    private val repository: CampaignRepositoryImpl,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.service.getCampaignInHome()
            // Null when the body or any nested field is absent.
            val data = response.body()?.result?.data?.toSingleCampaignEntity()
            collector.emit(
                repository.responseMapper(
                    response,
                    data
                )
            )
            repository.TAG
        } catch (e: Exception) {
            e.printStackTrace()
            repository.TAG
            // On failure this Error, built by errorMapper, is emitted after the earlier Loading.
            collector.emit(
                ResponseState.Error<Nothing>(
                    repository.errorMapper(e)
                )
            )
        }
    }
}
