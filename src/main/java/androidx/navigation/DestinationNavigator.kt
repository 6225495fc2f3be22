package androidx.navigation

import android.os.Bundle

/**
 * A navigator as the entry-navigating lambda (DispatchLambda kind 9) calls it: b is its navigator
 * state, c navigates to a destination without extras.
 */
abstract class DestinationNavigator : Navigator<NavDestination>() {
    fun b(): NavigatorState = state

    fun c(destination: NavDestination, args: Bundle?, navOptions: NavOptions?): NavDestination? =
        navigate(destination, args, navOptions, null)
}
