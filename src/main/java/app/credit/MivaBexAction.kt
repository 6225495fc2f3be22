/*
 * Runs one of several actions on the credit activation fragment, chosen by a fixed index, so that
 * one Function0 type can stand for several callbacks. Cases 0 through 5 each cause one side effect
 * and return Unit: navigating back, starting activation, showing an exit dialog, or navigating
 * onward.
 */
package app.credit

import app.feedback.CreditSupportAction
import androidx.lifecycle.viewModelScope
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.CreditContractType
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexFragment
import kotlinx.coroutines.launch
import app.common.actionToLorbeRelAndContract
import java.lang.ref.WeakReference

/**
 * Actions of [MivaBexFragment] chosen by [caseIndex]; index 6 supplies the
 * fragment arguments and any index past it supplies the fragment itself.
 */
class MivaBexAction(val fragment: MivaBexFragment, val caseIndex: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                fragment.navigateBack()
                return kotlin.Unit
            }
            1 -> {
                // Activation only starts once the shared view model reports that all rules have
                // been read; otherwise the user is sent to the contract text first.
                if (fragment.sharedViewModel.allRulesHasBeenRead) {
                    fragment.binding.activateButton.setLoading(true)
                    val model = fragment.viewModel
                    // Starts the activation work in the view model's scope on the IO dispatcher
                    model.viewModelScope.launch(
                        model.dispatchers.ioDispatchersWithSupervisorJob(),
                        block = MivaBexRequest(model, null)
                    )
                } else {
                    fragment.navigateTo(
                        actionToLorbeRelAndContract(CreditContractType.CONTRACT)
                    )
                }
                return kotlin.Unit
            }
            2 -> {
                // The dialog's result is handled by a CreditSupportAction for this fragment with
                // index 6, not by this class.
                DialogHelper.showAlertDialog(
                    WeakReference(fragment.requireActivity()),
                    title = fragment.getString(R.string.exit_credit_activation_alert_dialog_title),
                    message = fragment.getString(R.string.electricity_tab_title),
                    cancelBtnTitle = fragment.getString(R.string.exit),
                    okBtnTitle = fragment.getString(R.string.proceed),
                    cancelable = false,
                    callback = CreditSupportAction(fragment, 6)
                )
                return kotlin.Unit
            }
            3 -> {
                // Cases 3 and 4 open the same destination as the fallback in case 1, but with the
                // rule link or contract link type.
                fragment.navigateTo(
                    actionToLorbeRelAndContract(CreditContractType.RULE_LINK)
                )
                return kotlin.Unit
            }
            4 -> {
                fragment.navigateTo(
                    actionToLorbeRelAndContract(CreditContractType.CONTRACT_LINK)
                )
                return kotlin.Unit
            }
            5 -> {
                // The title passed on is whatever text the title view shows at the moment of the
                // call.
                val title = fragment.binding.titleView.text.toString()
                fragment.navigateTo(
                    ActionToEditInformation(
                        title
                    )
                )
                return kotlin.Unit
            }
            6 -> {
                val args = fragment.arguments
                if (args != null) {
                    return args
                } else {
                    // Fails at once when the fragment has no arguments, instead of returning null
                    // to the caller.
                    throw IllegalStateException("Fragment " + fragment + " has null arguments")
                }
            }
            else -> return fragment
        }
    }
}
