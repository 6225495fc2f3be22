/*
 * Fetches the campaign list as one step of a flow. It emits ResponseState.Loading, calls
 * getCampaigns on the repository's service and converts the body's result data to a list. It then
 * emits what responseMapper builds from the response and that list.
 */
package app.campaign

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.campaign.toCampaignsList
import com.telnorio.ewano.core.data.repository.campaign.CampaignRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class GetCampaignsFlow(
    private val repository: CampaignRepositoryImpl,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.service.getCampaigns()
            // A missing body, result or data field makes this null rather than throwing.
            val data = response.body()?.result?.data?.toCampaignsList()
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
            // Any exception caught from the try block, including one from the conversion above,
            // ends in this Error from errorMapper.
            collector.emit(
                ResponseState.Error<Nothing>(
                    repository.errorMapper(e)
                )
            )
        }
    }
}
