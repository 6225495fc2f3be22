/*
 * Waits 200 ms, then clicks the fragment's prileRaButton, but only if
 * BalanceBannerFragment.isPrileRaActive reports true for that fragment.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.BalanceBannerAutoClickJob(fragment: BalanceBannerFragment) {
    delay(200)
    if (BalanceBannerFragment.isPrileRaActive(fragment)) {
        fragment.binding.prileRaButton.performClick()
    }
}
