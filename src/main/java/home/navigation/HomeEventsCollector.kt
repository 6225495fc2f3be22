/*
 * Suspends collecting the shared events flow, reading each event's name as it arrives.
 */
package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import events.SharedFlows

suspend fun HomeHostFragment.collectHomeEvents() {
    SharedFlows.eventsFlow.collect { p0 ->
        p0.name
        null
    }
}
