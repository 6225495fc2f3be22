package app.splash

import com.telnorio.ewano.ui.fragments.splash.SplashFragment

/**
 * Observes update events on [viewModel.navigationEvents]:
 * shows the soft or force update dialog, or continues to the app intro for "none".
 */
class SplashUpdateCollectLambda(
    val fragment: SplashFragment,
) {
    suspend operator fun invoke() {
        // Unlike the other collectors, this one is not tied to repeatOnLifecycle and collects for
        // as long as the caller's coroutine lives.
        fragment.viewModel.navigationEvents.collect(SplashFlowCollector(fragment, 3))
    }
}
