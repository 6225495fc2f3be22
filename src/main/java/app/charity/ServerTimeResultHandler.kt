package app.charity

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.charity.CharityFragmentVM

/**
 * Passes each server time state to the screen, then updates the current date from it.
 */
suspend fun handleSharedFlowResult(vm: CharityFragmentVM, state: Any?) {
    val responseState = state as ResponseState<*>
    vm.serverTimeState.emit(responseState)
    UpdateServerTimeLambda(responseState, vm).run()
}
