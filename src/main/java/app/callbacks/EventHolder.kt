package app.callbacks

import kotlinx.coroutines.flow.MutableSharedFlow

/** Holds a flow of bare events that ProviderLambda variant 6 posts to without suspending. */
interface EventHolder {
    val events: MutableSharedFlow<Unit>
}
