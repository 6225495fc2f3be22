package app.debtpayment.async

import androidx.lifecycle.lifecycleScope
import app.debts.status.ActionToInstallmentSummary
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment
import kotlinx.coroutines.launch

/**
 * A debts tab's link to its debts screen ([kind] 0 pending, 1 paid): the selected total goes into
 * the screen's pay amount (ShowDebtCountLambda), a debt's details open its installment summary.
 */
class DebtsSelectionLambda(override val fragment: DebtsFragment, override val kind: Int) : DebtTabHolder {
    override fun updatePayAmount(totalAmount: String, size: Int) {
        fragment.lifecycleScope.launch(block = ShowDebtCountLambda(totalAmount.toInt(), fragment.viewModel))
    }

    override fun showDebtDetails(debt: DebtEntity) {
        fragment.navigateTo(ActionToInstallmentSummary(debt.id))
    }
}
