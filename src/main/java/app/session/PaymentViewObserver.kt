package app.session

import androidx.fragment.app.Fragment

/** The owner of a fragment's view models: the fragment itself. */
class PaymentViewObserver(val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? = fragment
}
