/*
 * Collects the view model's events flow with an InvoiceCollector of kind 1 and suspends for as
 * long as that collection runs.
 */
package app.invoice

import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment

internal class BannerCollectorLambda(
    private val fragment: InvoiceFragment
) {
    suspend fun invoke() {
        fragment.viewModel.eventsFlow.collect(InvoiceCollector(fragment, 1))
    }
}
