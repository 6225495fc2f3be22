/*
 * Builds the payment body from the view model before the call, then sends it with the credit id
 * through prileRaUseCase.payPrileRa and collects every emission with a DebtsCollector tagged 2.
 */
package app.debtpayment.async

import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsVM
import kotlinx.coroutines.CoroutineScope

class PayDebtsLambda(
    private val viewModel: DebtsVM,
    private val creditId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val payRequest = viewModel.buildPayRequestBody()
        viewModel.prileRaUseCase.payPrileRa(creditId, payRequest)
            .collect((DebtsCollector(viewModel, 2)))
    }
}
