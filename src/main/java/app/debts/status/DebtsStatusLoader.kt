/*
 * Fetches the debts status for one credit account and passes each emitted state to a
 * StateCollector built with the view model.
 */
package app.debts.status

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusVM

class DebtsStatusLoader(val viewModel: DebtsStatusVM, val creditAccountId: String) {
    suspend fun load() {
        viewModel.prileRaUseCase.getDebtsStatus(creditAccountId).collect(StateCollector(viewModel,20))
    }
}
