/*
 * Handles a fragment result for the charity detail screen. In mode 0, a confirmed payment result
 * starts participation; any other mode only resets the activity title. The listener takes a
 * request key and a bundle, but never reads the key, so the mode given at construction is all that
 * picks the branch.
 */
package app.charity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.helpers.classNameDecapitalized
import app.timer.notification.PaymentResultReader as PaymentResultBundles
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment
import java.util.Objects

class CharityPDPResultListener(private val fragment: CharityPDPFragment, private val mode: Int) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {

        // Only mode 0 reads the bundle; every other mode value ends up in the title branch.
        when (mode) {
            0 -> {
                // On API 33 and later the result is read through PaymentResultBundles; older
                // versions read the "PAYMENT_CONFIRMED" parcelable directly; a missing entry gives
                // null.
                val result: PaymentNavigationResul? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { PaymentResultBundles.getPaymentResult(bundle) as PaymentNavigationResul? } else { @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED") as PaymentNavigationResul? }
                if (result != null) {
                    // Participation runs only when status is true; a false status or a missing
                    // result just reaches the listener clearing below.
                    if (result.status) {
                        Objects.toString(fragment.participateReq)
                        fragment.viewModel
                            .participate(result.usedBalances, fragment.args.charityModel?.id ?: "", fragment.participateReq)
                    }
                }
                // Reached on every mode 0 call, whether or not participation was started.
                android.support.v4.media.session.FragmentResults.clearResultListener(fragment)
            }
            else -> {
                val logTag = fragment.logTag
                // The title is built from CharityPDPFragment's class name with its first letter
                // lowercased.
                fragment.setActivityTitle(classNameDecapitalized(CharityPDPFragment::class))
            }
        }
    }
}
