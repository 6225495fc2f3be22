/*
 * Wraps one of four fragment operations as a no-argument function chosen by type. 0 reloads debts,
 * 1 returns the required arguments, 2 returns the fragment itself, and any other value navigates
 * back.
 */
package app.debts.status

import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusFragment
import kotlin.jvm.internal.Lambda

class DebtsStatusFragmentAction(val fragment: DebtsStatusFragment, val type: Int) : Lambda<Any>(0), kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any = when (type) {
        0 -> {
            fragment.loadDebtStatus()
            Unit
        }
        1 -> fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
        2 -> fragment
        else -> {
            fragment.navigateBack()
            Unit
        }
    }
}
