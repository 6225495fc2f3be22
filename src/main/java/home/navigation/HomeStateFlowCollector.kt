/*
 * Forwards every value of the home view model's stateFlow to a HomeStateCollector for the
 * fragment, and returns only when the flow completes or the coroutine is cancelled.
 */
package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlinx.coroutines.CoroutineScope

class HomeStateFlowCollector(private val fragment: HomeHostFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.stateFlow
            .collect(HomeStateCollector(fragment, 4))
    }
}
