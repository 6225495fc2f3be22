/*
 * Collects the view model's init events, handing each one to a SplashFlowCollector with mode 7.
 */
package app.splash

import com.telnorio.ewano.ui.fragments.splash.SplashFragment

class SplashHCollector(private val fragment: SplashFragment) {
    suspend fun collect() {
        fragment.viewModel.initEvents.collect(SplashFlowCollector(fragment, 7))
    }
}
