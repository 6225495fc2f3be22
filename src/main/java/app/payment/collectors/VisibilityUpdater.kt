/*
 * A Runnable that sets the visibility of either the balance error view or the payment info list,
 * chosen by an integer type code.
 */
package app.payment.collectors

import android.view.View
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment

class VisibilityUpdater(
    private val fragment: PaymentFragment,
    private val type: Int
) : Runnable {

    override fun run() {
        // Even codes toggle balanceError (0 hides it, 2 and 4 show it). Odd codes toggle
        // paymentInfoRv (1 shows it, 3 hides it). Any other value, such as 7, also hides the list.
        // Run this on the UI thread, since it changes views.
        when (type) {
            0 -> fragment.binding.balanceError.visibility = View.GONE
            1 -> fragment.binding.paymentInfoRv.visibility = View.VISIBLE
            2 -> fragment.binding.balanceError.visibility = View.VISIBLE
            3 -> fragment.binding.paymentInfoRv.visibility = View.GONE
            4 -> fragment.binding.balanceError.visibility = View.VISIBLE
            else -> fragment.binding.paymentInfoRv.visibility = View.GONE
        }
    }
}
