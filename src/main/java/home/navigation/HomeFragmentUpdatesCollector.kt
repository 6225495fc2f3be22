/*
 * Suspends collecting the fragment view model's banner flow, stringifying each emitted value.
 */
package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment

suspend fun HomeHostFragment.collectHomeFragmentUpdates() {
    viewModel.bannerFlow.collect { p0 ->
        p0.toString()
        null
    }
}
