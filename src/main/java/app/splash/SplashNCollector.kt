/*
 * Collects the view model's banner events, handing each one to a SplashFlowCollector with mode 5.
 */
package app.splash

import com.telnorio.ewano.ui.fragments.splash.SplashFragment

class SplashNCollector(private val fragment: SplashFragment) {
    suspend fun collect() {
        fragment.viewModel.bannerEventsFlow.collect(SplashFlowCollector(fragment, 5))
    }
}
