package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlinx.coroutines.CoroutineScope

class HomeEventCollectingLambda(
    private val fragment: HomeHostFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The loaded configurations (navigationEvents) go to the home state collector's mode 3,
        // until the flow ends or collection is cancelled.
        fragment.viewModel.navigationEvents.collect(HomeStateCollector(fragment, 3))
    }
}
