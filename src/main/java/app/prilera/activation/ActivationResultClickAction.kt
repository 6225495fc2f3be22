/*
 * Maps an integer action code to click behavior on the activation-result fragment. Code 0 opens
 * the management screen with the use case's account id, balance id and org. Code 1 starts contract
 * activation, and code 2 goes home.
 */
package app.prilera.activation

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultFragment
import mivabex.ui.ActionToPrileRaManagementFragment
import kotlinx.coroutines.launch

class ActivationResultClickAction(
    private val fragment: ActivationResultFragment,
    private val action: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (action) {
            0 -> {
                fragment.navigateTo(
                    ActionToPrileRaManagementFragment(
                        creditAccountId = fragment.viewModel.prileRaUseCase.getCreditAccountId(),
                        balanceId = fragment.viewModel.prileRaUseCase.getBalanceId(),
                        org = fragment.viewModel.prileRaUseCase.getOrg()
                    )
                )
                // Each branch returns Unit so that every case gives a value for the () -> Any
                // result.
                Unit
            }

            1 -> {
                // The button goes into loading before the coroutine starts, and this class never
                // clears that state.
                fragment.binding.activateButton.setLoading(true)
                val viewModel = fragment.viewModel
                // The work runs in viewModelScope on the view model's IO dispatcher, so the click
                // returns without waiting for activation to finish.
                viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) {
                    ActivationContractActivator(viewModel)()
                }
                Unit
            }

            2 -> {
                fragment.navigateTo(ActionOnlyNavDirections(R.id.action_nav_home))
                Unit
            }

            // Any other action supplies the fragment itself
            else -> fragment
        }
    }
}
