/*
 * Acts as a one-argument callback whose behavior is fixed by kind at construction. Kind 0 expects
 * a Boolean and, when it is true, opens a chooser for dialing the support number taken from the
 * view model's config. Any other kind ignores the value and schedules a delayed button click.
 */
package app.creditTransfer

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BalanceBannerCallbacks(
    private val fragment: BalanceBannerFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if value is null or not a Boolean; false does nothing.
                if (value as Boolean) {
                    fragment.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_DIAL).apply {
                                data = Uri.parse("tel:${fragment.viewModel.config.supportTell}")
                            },
                            fragment.getString(R.string.call_service),
                        )
                    )
                }
            }

            else -> {
                // Block given to startsCircularReveal; the Animator receiver is not used.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // The job runs in the view lifecycle scope, so the click is dropped if the
                    // fragment's view is destroyed during this wait.
                    delay(200)
                    // An MCI balance clicks mciButton even when prileRa is active; otherwise
                    // prileRaButton is clicked only if active, else nothing happens.
                    if (fragment.args.balance.balanceType == "MCI") {
                        fragment.args.balance.balanceType
                        fragment.binding.mciButton.performClick()
                    } else if (BalanceBannerFragment.isPrileRaActive(fragment)) {
                        fragment.binding.prileRaButton.performClick()
                    }
                }
            }
        }
    }
}
