/*
 * Boolean callback that acts on the fragment's view model according to scenario. Scenario 0
 * reloads the cards, passing true to loadCards, only when the flag is true. Any other scenario
 * starts a BlockCardCollector only when the flag is false.
 */
package card.management

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment
import kotlinx.coroutines.launch

class BooleanResultHandler(val fragment: EwanoCardManagementFragment, val scenario: Int) :
    (Boolean) -> Unit {
    override fun invoke(isFreed: Boolean) {
        when (scenario) {
            0 -> {
                if (isFreed)
                    fragment.viewModel.loadCards(true)
            }
            else-> {
                if (!isFreed) {
                    val vm = fragment.viewModel
                    // The collector runs in viewModelScope on the dispatcher from
                    // coroutineDispatchers, so it stops when the view model is cleared, not when
                    // the fragment's view goes away.
                    vm.viewModelScope.launch(
                        vm.coroutineDispatchers.ioDispatchersWithSupervisorJob(),
                        block = BlockCardCollector(vm)
                    )
                }
            }
        }

    }
}
