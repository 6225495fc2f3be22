/*
 * Fetches invoice details for the given id and type, and collects the resulting flow with an
 * AddPlateEventCollector bound to this view model.
 */
package app.invoice

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.ui.fragments.invoice.InvoiceViewModel

private suspend fun InvoiceViewModel.creditManagementNavigation(
    invoiceId: String,
    invoiceType: String,
) {
    invoiceUseCase.getInvoiceDetails(
        invoiceId,
        invoiceType
    ).collect(AddPlateEventCollector(this, 21))
}
