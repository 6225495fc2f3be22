/*
 * Callback whose kind selects the behaviour; for kind 0 a true Boolean argument navigates with
 * ActionGlobalToManageVellaRelFromPayment, passing true and null.
 */
package app.payment.collectors

import app.di.ActionGlobalToManageVellaRelFromPayment
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment

class PaymentCallbackLambda(
    private val fragment: PaymentFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // For kind 0 the argument must be a Boolean, or the cast throws.
                if (p1 as Boolean)
                    fragment.navigateTo(ActionGlobalToManageVellaRelFromPayment(true, null))
            }

            
            else -> {
                val remain = p1 as Long
                val screenTag = fragment.screenTag
            }
        }
    }
}
