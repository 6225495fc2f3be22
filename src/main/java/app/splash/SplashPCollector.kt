/*
 * Collects the view model's profile events, handing each one to a SplashFlowCollector with mode 4.
 */
package app.splash

import com.telnorio.ewano.ui.fragments.splash.SplashFragment

class SplashPCollector(private val fragment: SplashFragment) {
    suspend fun collect() {
        fragment.viewModel.profileEventsFlow.collect(SplashFlowCollector(fragment, 4))
    }
}
