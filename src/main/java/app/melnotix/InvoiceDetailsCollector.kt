/*
 * Requests details for one invoice type and transaction id from the view model's repository, and
 * collects every emitted state into a StateCollector built from the view model.
 */
package app.melnotix

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixVM

class InvoiceDetailsCollector(
    private val viewModel: MelnoTixVM,
    private val invoiceType: String,
    private val transactionId: String
) {
    suspend fun collect() {
        val detailsId = viewModel.detailsId
        viewModel.repository.getInvoiceDetails(invoiceType, transactionId).collect(StateCollector(viewModel, 28))
    }
}
