/*
 * Collects the active gift balance for the given wallet balance id and passes each emission to the
 * view model's shared ResponseCollector.
 */
package app.ui.campaign

import collectors.ResponseCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceId
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerVM

internal suspend fun collectBannerBalance(self: CampaignBalanceBannerVM, id: WalletBalanceId) {
    // shared collector; 8 selects the handler for this flow
    self.walletBalanceUseCase.activeGiftBalance(id).collect(ResponseCollector(self, 8))
}
