/*
 * Empties the host activity's fragment back stack, queuing one popBackStack per entry counted
 * before the loop. It then navigates along the invoice-to-invoice action and logs no event.
 */
package app.invoice

import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment

internal class PopBackStackLambda(
    private val fragment: InvoiceFragment
) {
    fun invoke() {
        val fragmentManager = fragment.requireActivity().supportFragmentManager
        fragmentManager.backStackEntryCount
        val backStackCount = fragmentManager.backStackEntryCount
        repeat(backStackCount) {
            fragmentManager.popBackStack()
        }
        fragmentManager.backStackEntryCount
        fragment.navigateTo(ActionOnlyNavDirections(R.id.action_invoice_to_invoice))
    }
}
