/*
 * Runs a credit-bill payment as a suspend function value. It calls payPrileRa on the view model's
 * use case with the credit ID and request body, then collects the resulting flow into a
 * DebtsCollector built from the same view model.
 */
package app.debtpayment.async

import com.telnorio.ewano.core.data.source.entity.close_credit.PayCreditBillsRequestBody
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsVM

import kotlinx.coroutines.CoroutineScope

class PayCreditSuspendLambda(
    private val vm: DebtsVM,
    private val creditId: String,
    private val stepUpResponse: PayCreditBillsRequestBody
) : suspend (CoroutineScope) -> Unit {
    /**
     * collect suspends until the flow completes, so invoke returns only after every emitted state
     * has reached DebtsCollector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The code 3 passed to DebtsCollector sets how it handles this call's results.
        vm.prileRaUseCase
            .payPrileRa(creditId, stepUpResponse)
            .collect(DebtsCollector(vm, 3))
    }
}
