/*
 * Drives automatic banner scrolling for the home host fragment. It restarts a timed loop each time
 * the lifecycle reaches STARTED and cancels it when the lifecycle drops below.
 */
package home.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

// Moves the banner list one item forward every 5.2 seconds while at least started;
// any exception ends the loop.
suspend fun collectWhenStarted(fragment: HomeHostFragment) {
    fragment.lifecycle
        .repeatOnLifecycle(Lifecycle.State.STARTED) {
            try {
                var nextItemPosition = 0
                // Int.MAX_VALUE rounds act as an endless loop. ensureActive and delay let
                // cancellation from repeatOnLifecycle stop it, and that cancellation lands in the
                // catch below.
                repeat(Int.MAX_VALUE) {
                    coroutineContext.ensureActive()
                    delay(5200)
                    // No scroll happens while loading, or when no item is fully visible (-1). For
                    // example, with item 2 fully visible, the list scrolls to 3.
                    if (!fragment.viewModel.isLoading.value) {
                        if (fragment.bannersListLayoutManager.findFirstCompletelyVisibleItemPosition() != -1) {
                            nextItemPosition = fragment.bannersListLayoutManager.findFirstCompletelyVisibleItemPosition() + 1
                            fragment.binding.bannersList
                                .smoothScrollToPosition(nextItemPosition)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
}
