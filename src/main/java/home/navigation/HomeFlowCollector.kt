/*
 * Suspends collecting the shared home flow, turning each emitted value into a string.
 */
package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import events.SharedFlows

suspend fun HomeHostFragment.collectHomeFlow() {
    SharedFlows.homeFlow.collect { p0 ->
        p0.toString()
        null
    }
}
