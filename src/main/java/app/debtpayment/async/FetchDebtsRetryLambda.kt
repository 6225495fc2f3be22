/*
 * Sends the same debts request as FetchDebtsLambda and differs only in collecting the flow with a
 * DebtsCollector tagged 1 instead of 0.
 */
package app.debtpayment.async

import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsVM
import kotlinx.coroutines.CoroutineScope

class FetchDebtsRetryLambda(
    private val viewModel: DebtsVM,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.prileRaUseCase.getDebts(query)
            .collect(DebtsCollector(viewModel, 1))
    }
}
