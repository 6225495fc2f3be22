package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.splash.SplashFragment

/**
 * Observes error events on [viewModel.errorEvents] while STARTED.
 * Shows the "No Internet" bottom sheet or dismisses it based on error state.
 */
class SplashStateStartedLambda(val fragment: SplashFragment) {

    suspend operator fun invoke() {
        // Collection stops when the fragment drops below STARTED and restarts on return, so
        // dialogs are never shown while it is stopped.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The scope argument selects mode 1, the error-events handling.
            fragment.viewModel.errorEvents.collect(SplashFlowCollector(fragment, this))
        }
    }
}
