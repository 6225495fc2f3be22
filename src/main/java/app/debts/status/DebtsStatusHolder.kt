package app.debts.status

import android.content.Intent
import android.net.Uri
import app.prilera.ActionToDebtsFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusFragment

/**
 * The debt status screen as one of its tabs holds it: [kind] 0 for the installments tab, 1 for the
 * loans tab (DebtsStatusCollector); the debt sheet's actions navigate from [fragment].
 */
class DebtsStatusHolder(val fragment: DebtsStatusFragment, type: Int) {
    val kind = type

    /** A debt with a details page: the page opens at [url]. */
    fun onDebtMoreInfoClicked(url: String?) {
        url?.let { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    fun onEquityOrInstallmentClicked(id: String) {
        fragment.navigateTo(ActionToInstallmentSummary(id))
    }

    /** A credit or first-deductions debt: an inactive one goes to payment, an active one to its summary. */
    fun onAvaleKosooratClick(id: String, isInactive: Boolean) {
        if (isInactive) onPreparePayClick(id) else onEquityOrInstallmentClicked(id)
    }

    /** A penalty or hot bill: the debts payment screen of this credit. */
    fun onPreparePayClick(id: String) {
        val args = fragment.navArgs
        fragment.navigateTo(ActionToDebtsFragment(args.isOrganizeUser, args.creditAccountId, args.balanceId, count = args.count))
    }
}
