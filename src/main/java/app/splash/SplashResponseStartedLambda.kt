package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.splash.SplashFragment

/**
 * Observes [viewModel.loadingState] while STARTED.
 * Shows the maintenance dialog when the value is true.
 */
class SplashResponseStartedLambda(
    val fragment: SplashFragment,
) {
    suspend operator fun invoke() {
        // Collection restarts on each return to STARTED, so a state flow re-emits its current
        // value and the dialog can show again.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.loadingState.collect(SplashFlowCollector(fragment, 0))
        }
    }
}
