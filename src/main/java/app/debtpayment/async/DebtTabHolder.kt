package app.debtpayment.async

import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity

/** What a debts tab hands up to the debts screen: the selected total and count, and a debt to show in detail. */
interface DebtTabHolder {
    fun updatePayAmount(totalAmount: String, size: Int)
    fun showDebtDetails(debt: DebtEntity)
}
