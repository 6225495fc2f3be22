package events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide event flows that the home screen listens to while its view is up (home.navigation's
 * collectHomeEvents / collectHomeFlow): named events, and home updates. Without replay, values sent
 * while the home screen is not listening are dropped.
 */
object SharedFlows {
    val eventsFlow = MutableSharedFlow<Enum<*>>()
    val homeFlow = MutableSharedFlow<Any>()
}
