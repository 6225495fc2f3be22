package app.ui.campaign

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerFragment
import kotlinx.coroutines.launch

/** Reloads the wallet balance from the server, then signals the banner (the split-out refreshBannerBalance). */
fun CampaignBalanceBannerFragment.fetchBalanceFromAPI() {
    viewModel.viewModelScope.launch { refreshBannerBalance(viewModel) }
}
