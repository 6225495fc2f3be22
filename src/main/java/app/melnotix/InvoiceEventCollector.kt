/*
 * Collects the view model's stateHolder into a StateCollector built from the fragment; the cast
 * throws ClassCastException if the fragment's view model is not a MelnoTixVM.
 */
package app.melnotix

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixVM

class InvoiceEventCollector(
    private val fragment: MelnoTixFragment
) {
    suspend fun collect() {
        (fragment.viewModel.value as MelnoTixVM).stateHolder.collect(
            StateCollector(fragment, 27)
        )
    }
}
