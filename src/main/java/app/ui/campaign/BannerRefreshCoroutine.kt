/*
 * Updates the wallet balance first, then signals refreshSignal so collectors react only after the
 * update.
 */
package app.ui.campaign

import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerVM

internal suspend fun refreshBannerBalance(self: CampaignBalanceBannerVM) {
    self.walletBalanceInMemoryOrLocalOrRemoteUseCase.updateWalletBalance()
    self.refreshSignal.emit(Unit)
}
