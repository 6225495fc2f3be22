/*
 * Collects creditFlow into a HomeStateCollector with id 8 and suspends until that flow completes.
 */
package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment

class HomeHostRequestCollector(private val fragment :HomeHostFragment) {
    suspend fun run(){
        fragment.viewModel.creditFlow.collect(HomeStateCollector(fragment, 8))
    }
}
