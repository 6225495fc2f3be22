/*
 * Converts the time use case's flow into a StateFlow in viewModelScope and hands each value to
 * handleSharedFlowResult. The collect keeps running while that scope is active.
 */
package app.charity

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.charity.CharityFragmentVM
import kotlinx.coroutines.flow.stateIn

suspend fun charityTimerLoader(vm: CharityFragmentVM) {
    vm.timeUseCase.getTime()
        .stateIn(vm.viewModelScope)
        .collect {
            handleSharedFlowResult(vm, it)
        }
}
