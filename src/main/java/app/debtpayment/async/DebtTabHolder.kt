package app.debtpayment.async

import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment

/** What a debts tab hands up to the debts screen: the selected total and count, and a debt to show in detail. */
interface DebtTabHolder {
    /** The debts screen the tab sits in; its debt sheets navigate from here. */
    val fragment: DebtsFragment

    /** The tab: 0 the pending debts, 1 the paid ones (DebtsStateCollector). */
    val kind: Int

    val tabIndex: Int get() = kind

    fun updatePayAmount(totalAmount: String, size: Int)
    fun showDebtDetails(debt: DebtEntity)
}
