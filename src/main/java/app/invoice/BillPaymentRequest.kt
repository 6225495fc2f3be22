/*
 * Collects the configuration flow, handing each emission to a StateCollector that holds this view
 * model and the payload.
 */
package app.invoice

import cylavan.nav.StateCollector
import com.telnorio.ewano.ui.fragments.invoice.InvoiceViewModel

private suspend fun InvoiceViewModel.billPaymentRequest(payload: String) {
    configSharedUseCase.getConfigurationAsync().collect(StateCollector(15, this, payload))
}
