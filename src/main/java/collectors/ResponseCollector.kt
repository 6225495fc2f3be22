package collectors

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each response of a view model's request to the flow that [kind] names: 8 is the campaign
 * banner's gift-balance activation, whose responses go to that view model's event flow.
 */
class ResponseCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            8 -> (target as CampaignBalanceBannerVM).mutableEventFlow.emit(value as ResponseState<*>)
        }
    }
}
