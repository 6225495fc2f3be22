/*
 * Bridges use-case flows to the view model: each emitted state is cast and pushed into the one
 * view model flow chosen by the branch number fixed at construction.
 */
package app.landaro.lambdas

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragmentVM
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

// branch selects which of the view model's flows receives each collected state
class HubCardsCollector(
    private val vm: CardManagementHubsFragmentVM,
    private val branch: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is null or not a ResponseState makes this cast throw, and the exception
        // propagates out of the action's collect call.
        handleState(value as ResponseState<*>)
    }

    private suspend fun handleState(state: ResponseState<*>) {
        when (branch) {
            0 -> {
                vm.mutableNavigation.emit(state)
                Gson().toJson(state.data)
            }

            1 -> {
                vm.mutableCards.emit(state)
                Gson().toJson(state.data)

            }

            2 -> {
                vm.mutableLoading.emit(state)
                Gson().toJson(state.data)

            }

            3 -> {
                vm.mutableDialog.emit(state)
                Gson().toJson(state)

            }

            else -> {
                // Branch 4, any higher number and any negative number all land here;
                // VerifyCardAction passes 4.
                vm.mutableError.emit(state)
            }
        }
    }
}
