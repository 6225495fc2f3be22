/*
 * Waits 200 ms, then clicks mciButton for an MCI balance, or else prileRaButton when
 * BalanceBannerFragment.isPrileRaActive is true. This is the same sequence as the non-zero branch
 * of BalanceBannerCallbacks.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.BalanceBannerDelayedClickJob(fragment: BalanceBannerFragment) {
    delay(200)
    if (fragment.args.balance.balanceType == "MCI") {
        fragment.args.balance.balanceType
        fragment.binding.mciButton.performClick()
    } else if (BalanceBannerFragment.isPrileRaActive(fragment)) {
        fragment.binding.prileRaButton.performClick()
    }
}
