/*
 * Runs the campaign-activation request as one step of a flow. It first emits
 * ResponseState.Loading, then calls the service with the stored campaignId. It then emits what
 * responseMapper builds from the raw response and the converted data.
 */
package app.campaign

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.campaign.toCampaignActivatedEntity
import com.telnorio.ewano.core.data.repository.campaign.CampaignRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class ActivateCampaignFlow(
    private val repository: CampaignRepositoryImpl,
    private val campaignId: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.service.activeCampaign(campaignId)
            // Every safe call yields null when the body or any nested field is missing, so
            // responseMapper may receive null data.
            val data = response.body()?.result?.data?.toCampaignActivatedEntity()
            collector.emit(
                repository.responseMapper(
                    response,
                    data
                )
            )
            repository.TAG
        } catch (e: Exception) {
            repository.TAG
            e.toString()
            e.printStackTrace()
            // Loading has already been emitted, so a failing request gives collectors Loading
            // followed by this single Error.
            collector.emit(
                ResponseState.Error<Nothing>(
                    repository.errorMapper(e)
                )
            )
        }
    }
}
