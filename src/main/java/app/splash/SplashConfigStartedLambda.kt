package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.splash.SplashFragment

/**
 * Observes maintenance events on [viewModel.maintenanceEvents] while STARTED.
 * Shows maintenance dialog OR loads remote config depending on maintenance state.
 */
class SplashConfigStartedLambda(
    val fragment: SplashFragment,
) {
    suspend operator fun invoke() {
        // The view model loads configs only from this collector's false branch, so startup also
        // pauses while the fragment is stopped.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.maintenanceEvents.collect(SplashFlowCollector(fragment, 2))
        }
    }
}
