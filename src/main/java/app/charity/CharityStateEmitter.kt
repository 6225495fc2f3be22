/*
 * Forwards any response state unchanged to vm.responseState, so the favourite updater's results
 * reach the same observers.
 */
package app.charity

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.charity.CharityFragmentVM

suspend fun charityStateEmitter(
    vm: CharityFragmentVM,
    state: ResponseState<*>,
) {
    state.toString()
    vm.responseState.emit(state)
}
