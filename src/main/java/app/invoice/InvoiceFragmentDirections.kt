/*
 * Supplies the invoice screen's two argument-free actions, each wrapping a navigation graph action
 * id, so the destinations are set in the graph resource.
 */
package app.invoice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the invoice screen, in Safe Args form. */
class InvoiceFragmentDirections private constructor() {
    companion object {
        fun actionInvoiceFragmentToHomeContainerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_invoiceFragment_to_homeContainerFragment)

        fun actionInvoiceFragmentToLoanListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_invoiceFragment_to_loanListFragment)
    }
}
