/*
 * Collects hiderFlow into a HomeStateCollector with id 7 while the fragment's view lifecycle is at
 * least STARTED. Collection is cancelled on each stop and restarted on each start.
 */
package home.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment

class HomeHostLifecycleStarter(private val fragment :HomeHostFragment) {
    suspend fun run(){
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.hiderFlow.collect(HomeStateCollector(fragment, 7))
        }
    }
}
