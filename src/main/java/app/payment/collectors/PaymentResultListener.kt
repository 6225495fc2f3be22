/*
 * Fragment result listener whose kind picks the reaction: kind 0 calls the fragment's
 * payment-confirmed handler, and any other kind asks the view model to confirm the payment.
 */
package app.payment.collectors

import android.os.Bundle
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment

class PaymentResultListener(
    private val fragment: PaymentFragment,
    private val kind: Int
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // Nothing is done for the used balance ids yet
                for (id in fragment.usedBalanceIds) {
                }
                fragment.onPaymentConfirmed()
            }

            
            else -> {
                val screenTag = fragment.screenTag
                fragment.viewModel.confirmPayment()
            }
        }
    }
}
