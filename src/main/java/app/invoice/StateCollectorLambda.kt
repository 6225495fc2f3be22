/*
 * Collects the view model's side-effect flow with an InvoiceCollector of kind 0 and suspends while
 * that collection runs.
 */
package app.invoice

import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment

internal class StateCollectorLambda(
    private val fragment: InvoiceFragment
) {
    suspend fun invoke() {
        fragment.viewModel.sideEffectsReadOnly.collect(InvoiceCollector(fragment, 0))
    }
}
