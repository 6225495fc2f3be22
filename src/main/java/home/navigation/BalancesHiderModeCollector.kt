/*
 * Turns balance hiding on or off: stores the setting first, then pushes the new state to
 * observers.
 */
package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM

fun applyBalancesHiderMode(viewModel: HomeHostFragmentVM, isEnable: Boolean) {
    viewModel.themeConfigUseCase.setBalancesHiderMode(isEnable)
    viewModel.balancesHidden.value = isEnable
}
