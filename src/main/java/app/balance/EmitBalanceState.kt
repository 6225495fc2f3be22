/*
 * Forwards a response state to the view model's configEvents emitter, suspending while emit runs.
 */
package app.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

suspend fun emitBalanceState(
    state: ResponseState<*>,
    vm: CardBalanceFragmentVM
) {
    vm.configEvents.emit(state)
}
