/*
 * Collects the view model's balanceFlow into a HomeStateCollector with id 6 and suspends until
 * that flow completes.
 */
package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment

class HomeHostEventCollector(private val fragment :HomeHostFragment) {
    suspend fun run(){
        fragment.viewModel.balanceFlow.collect(HomeStateCollector(fragment, 6))
    }
}
