/*
 * Handles the fragment result sent back after a payment flow. When the payment succeeded, it asks
 * the view model to run the violation inquiry with the balances that were used. The bundle is read
 * inside the view lifecycle's coroutine scope, so the work is cancelled when the fragment's view
 * is destroyed. The view model's paymentTypeName decides whether the result is acted on, and any
 * other kind only restores the activity title.
 */
package app.dravirex.lambdas

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.helpers.classNameDecapitalized
import androidx.core.os.BundleCompat
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment

/**
 * Fragment-result callback for DraviRexFragment; kind picks the behaviour, where 0 handles a
 * payment result and any other value only resets the activity title.
 */
class FragmentResultListener(private val fragment: DraviRexFragment, private val kind: Int) :
    kotlin.jvm.functions.Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // On API 33 and above the typed BundleCompat lookup is used instead of the
                    // deprecated untyped getParcelable.
                    val response: PaymentNavigationResul? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        BundleCompat.getParcelable(bundle, "PAYMENT_CONFIRMED", PaymentNavigationResul::class.java)
                    } else {
                        // Below API 33 the result is read under the key "PAYMENT_CONFIRMED"; a
                        // missing entry gives null.
                        @Suppress("DEPRECATION")
                        (bundle.getParcelable<PaymentNavigationResul>(
                            "PAYMENT_CONFIRMED"
                        ) as PaymentNavigationResul?)
                    }

                    // Only the two type names started by DraviRexAction kinds 2 and 3 lead to an
                    // inquiry. Any other name, a null response or a false status leaves the view
                    // model untouched. For example, a result with status true and two used
                    // balances passes a two-element array.
                    if (fragment.viewModel.paymentTypeName == "VIOLATION_DETAILS_WAGE") {
                        if (response?.status == true)
                            fragment.viewModel.inquireViolations(response.usedBalances.toTypedArray())
                    } else if (fragment.viewModel.paymentTypeName == "ALL_INQUIRY_WAGE") {
                        if (response?.status == true)
                            fragment.viewModel.inquireViolations(response.usedBalances.toTypedArray())
                    }
                }
            }
            else -> {
                fragment.setActivityTitle(DraviRexFragment::class.classNameDecapitalized)
            }

        }
    }
}
