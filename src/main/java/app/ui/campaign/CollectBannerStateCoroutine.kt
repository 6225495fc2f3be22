/*
 * Suspends and feeds every eventFlow value to BalanceStateCollector until collection ends.
 */
package app.ui.campaign

import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerFragment

suspend fun collectBannerState(fragment: CampaignBalanceBannerFragment) {
    fragment.viewModel.eventFlow.collect(
        BalanceStateCollector(fragment)
    )
}
