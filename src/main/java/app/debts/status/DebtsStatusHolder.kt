package app.debts.status

import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusFragment

/**
 * The debt status screen as one of its tabs holds it: [kind] 0 for the installments tab, 1 for the
 * loans tab (DebtsStatusCollector); the debt sheet's actions navigate from [fragment].
 */
class DebtsStatusHolder(val fragment: DebtsStatusFragment, type: Int) {
    val kind = type
}
