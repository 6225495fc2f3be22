/*
 * Suspends and forwards every refreshSignal value to ResponseStateCollector(fragment, 7) until the
 * flow completes or the coroutine is cancelled.
 */
package app.ui.campaign

import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerFragment
import app.credit.billdetail.ResponseStateCollector

suspend fun collectBannerEvents(fragment: CampaignBalanceBannerFragment) {
    fragment.viewModel.refreshSignal.collect(
        ResponseStateCollector(fragment, 7)
    )
}
