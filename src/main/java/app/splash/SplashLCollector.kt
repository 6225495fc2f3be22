/*
 * Collects the view model's remote config events, handing each one to a SplashFlowCollector with
 * mode 6.
 */
package app.splash

import com.telnorio.ewano.ui.fragments.splash.SplashFragment

class SplashLCollector(private val fragment: SplashFragment) {
    suspend fun collect() {
        fragment.viewModel.remoteConfigEventsFlow.collect(SplashFlowCollector(fragment, 6))
    }
}
