/*
 * Handles a one-argument result for the hub fragment: kind 0 navigates back and ignores the
 * argument, while other kinds read it as a Boolean confirm flag.
 */
package app.landaro.lambdas

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragment
import kotlinx.coroutines.launch

internal class HubFragmentResultHandler(
    private val fragment: CardManagementHubsFragment,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> fragment.navigateBack()
            else ->
                if (p1 as Boolean) {
                    fragment.setCurrentScreen("submit_card", false)
                    val vm = fragment.viewModel
                    vm.viewModelScope.launch { AddTransferCardAction(vm)(this) }
                } else {
                    fragment.setCurrentScreen("dismiss_submit_card", false)
                }
        }
        return Unit
    }
}
