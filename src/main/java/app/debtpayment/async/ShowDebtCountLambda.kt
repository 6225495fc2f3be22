package app.debtpayment.async

import app.helpers.formatWithThousandsSeparators
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsVM
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the count into the view model's text and flag state; the scope parameter is never used.
 */
class ShowDebtCountLambda(
    private val count: Int,
    private val vm: DebtsVM,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A positive count is shown formatted and sets the flag; otherwise "0" is shown and the flag is cleared
        if (count > 0) {
            vm.mutableAmountText.value = count.toString()
                .formatWithThousandsSeparators()
            vm.mutableFlag.value = true
        } else {
            // The zero branch emits through the flow, which suspends, while the positive branch
            // assigns value directly.
            vm.mutableAmountText.emit("0")
            vm.mutableFlag.value = false
        }
    }
}
