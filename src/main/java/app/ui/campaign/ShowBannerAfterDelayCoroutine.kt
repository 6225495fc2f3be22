package app.ui.campaign

import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerFragment
import kotlinx.coroutines.delay

suspend fun showBannerAfterDelay(fragment: CampaignBalanceBannerFragment) {
    // Waits 420 ms before reading the activity; the fragment may have detached during the wait.
    delay(420)
    val activity = fragment.activity as MainActivity?

    // Nothing to do without a host activity or while its flag is off
    if (activity == null || !activity.isBottomNavigationVisible) {
        return
    }

    // Runs only when the host is MainActivity and its bottom navigation is visible.
    fragment.hideBottomNav()
}
