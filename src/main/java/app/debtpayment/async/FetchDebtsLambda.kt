/*
 * Requests debts for the query through the view model's prileRaUseCase and hands each emission to
 * a DebtsCollector tagged 0, suspending until the flow completes.
 */
package app.debtpayment.async

import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsVM
import kotlinx.coroutines.CoroutineScope

class FetchDebtsLambda(
    private val viewModel: DebtsVM,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.prileRaUseCase.getDebts(query)
            .collect(DebtsCollector(viewModel, 0))
    }
}
