/*
 * Styles the status bar for the campaign banner screen after a short delay. It uses the fragment's
 * backgroundColor when one is set and makes status bar icons light.
 */
package app.ui.campaign

import android.graphics.Color
import app.helpers.setLightStatusBar
import app.helpers.setStatusBarColor
import colors.colorInt
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerFragment
import kotlinx.coroutines.delay

internal suspend fun bannerColorCoroutine(self: CampaignBalanceBannerFragment) {
    // Gives the host activity 250 ms before its state is checked.
    delay(250)
    // nothing to do without an active host activity
    if ((self.activity as MainActivity?)?.activeOrNot != true) return
    self.backgroundColor?.let {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (it.isNotEmpty())
            self.tempActivity?.setStatusBarColor(Color.parseColor(it))
        else
            self.showMessageRes(self.requireContext().colorInt(R.color.backPrimary))
    }
    // Runs whether or not a color was applied.
    self.tempActivity?.setLightStatusBar(true)
}
