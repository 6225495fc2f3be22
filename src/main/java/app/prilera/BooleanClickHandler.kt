/*
 * One click handler class serves two actions, chosen by kind: kind 0 asks to leave the credit when
 * given false, and any other kind opens the debts screen when given true.
 */
package app.prilera

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementFragment
import kotlinx.coroutines.launch

class BooleanClickHandler(
    private val fragment: PrileRaManagementFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // The argument must be a Boolean; null or any other type makes the cast throw.
                if (!(p as Boolean)) {
                    val model = fragment.viewModel
                    val id = fragment.args.creditAccountId
                    // The exit request runs on the view model scope with its IO dispatcher, so it
                    // continues after this click returns.
                    model.viewModelScope.launch(model.coroutineDispatchers.ioDispatchers()) {
                        model.exitCredit(id)
                    }
                }
            }

            else -> {
                if (p as Boolean) {
                    // The debts screen is opened with the fragment's own arguments, leaving
                    // paymentModel at its null default.
                    fragment.navigateTo(
                        ActionToDebtsFragment(
                            count = fragment.args.count,
                            creditAccountId = fragment.args.creditAccountId,
                            balanceId = fragment.args.balanceId,
                            isOrganizeUser = fragment.args.org
                        )
                    )
                }
            }

        }
    }
}
