/*
 * Empties the host activity's fragment back stack, logs a back_to_home event and then navigates,
 * choosing the action by the invoice type argument. repeat queues one popBackStack for each entry
 * counted before the loop starts.
 */
package app.invoice

import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment

internal class NavigateHomeLambda(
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
        fragment.logEvent("back_to_home")
        // Only a CREDIT invoice type, compared through its toString(), takes the other action id.
        if (fragment.args.invoiceType == InvoiceTransactionType.CREDIT.toString()) {
            fragment.navigateTo(ActionOnlyNavDirections(2131361931))
        } else {
            fragment.navigateTo(ActionOnlyNavDirections(R.id.action_invoice_to_invoice))
        }
    }
}
