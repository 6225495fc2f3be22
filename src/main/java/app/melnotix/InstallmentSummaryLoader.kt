/*
 * Fetches the credit account id, requests the installment summary for that account and the
 * transaction, and collects the resulting flow into a StateCollector for the view model. The call
 * suspends until the flow completes.
 */
package app.melnotix

import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.InstallmentSummaryVM

class InstallmentSummaryLoader(private val viewModel: InstallmentSummaryVM, private val transactionId: String) {
    suspend fun load() {
        viewModel.prileRaUseCase.getInstallmentSummary(viewModel.prileRaUseCase.getCreditAccountId(), transactionId).collect(StateCollector(viewModel, 0))
    }
}
