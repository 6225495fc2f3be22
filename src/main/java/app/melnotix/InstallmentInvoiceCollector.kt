/*
 * Suspends while collecting the view model's summaryState flow, passing each value to a
 * StateCollector built from the fragment and 29.
 */
package app.melnotix

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.InstallmentInvoiceFragment

class InstallmentInvoiceCollector(private val fragment: InstallmentInvoiceFragment) {
    suspend fun collect() {
        fragment.viewModel.summaryState.collect(StateCollector(fragment, 29))
    }
}
