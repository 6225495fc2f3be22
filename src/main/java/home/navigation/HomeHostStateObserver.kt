/*
 * Collects errorEvents into a HomeStateCollector with id 5 and suspends until that flow completes.
 */
package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment

class HomeHostStateObserver(private val fragment :HomeHostFragment) {
    suspend fun run(){
        fragment.viewModel.errorEvents.collect(HomeStateCollector(fragment, 5))
    }
}
