package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlinx.coroutines.CoroutineScope

class HomeEventCollectingLambda(
    private val fragment: HomeHostFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Events are forwarded to ActionCallback with the fixed value 3, until the flow ends or
        // collection is cancelled.
        fragment.viewModel.events.collect(ActionCallback(fragment, 3))
    }
}
