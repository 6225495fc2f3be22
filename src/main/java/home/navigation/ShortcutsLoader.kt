/*
 * Fetches config shortcuts, stores them in the view model's cachedServices, then emits them on
 * errorEvents.
 */
package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM

suspend fun loadShortcuts(vm: HomeHostFragmentVM) {
    val list = vm.configSharedUseCase.getShortcuts()
    list.toString()
    vm.cachedServices = list
    vm.errorEvents.emit(list)
}
