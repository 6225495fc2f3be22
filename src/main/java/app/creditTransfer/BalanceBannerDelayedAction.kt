/*
 * Waits 420 ms, then shows the banner only if the fragment is still attached to an active
 * MainActivity.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment
import kotlinx.coroutines.delay

class BalanceBannerDelayedAction(
    val fragment: BalanceBannerFragment,
) {

    suspend fun invoke() {
        delay(420L)
        val holder = fragment.activity
        if (holder != null && (holder as MainActivity).isActive) fragment.showBanner()
    }
}
