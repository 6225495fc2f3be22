/*
 * A zero-argument function object bound to a PaymentFragment. Its invoke method picks a behaviour
 * from kind. Kind 0 navigates and returns Unit, kind 1 returns the non-null arguments or throws,
 * and any other value returns the fragment.
 */
package app.payment.collectors

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import kotlin.jvm.internal.Lambda

// kind 0: leave the payment screen, 1: the fragment's arguments, otherwise the fragment itself
class PaymentFragmentLambda(val fragment: PaymentFragment, val kind: Int): Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val screenTag = fragment.screenTag
                // navigateBackToConfig runs first for every payment type, before the type check.
                fragment.navigateBackToConfig()
                if (fragment.getNavArgs().paymentModel.paymentType == PaymentType.qrScanner) {
                    // Only qrScanner payments post BACK_FROM_PAYMENT=true, and they post it before
                    // navigating back. Both branches then call navigateBack in the same way.
                    fragment.setFragmentResult("BACK_FROM_PAYMENT", bundleOf("BACK_FROM_PAYMENT" to true))
                    fragment.navigateBack()
                } else {
                    fragment.navigateBack()
                }
                Unit
            }
            1 -> {
                val bundle: Bundle? = fragment.getArguments()
                if (bundle != null) {
                    return bundle
                }
                // Kind 1 never returns null; missing arguments end in IllegalStateException.
                throw IllegalStateException("Fragment " + fragment + " has null arguments")
            }
            else -> fragment
        }
    }
}
