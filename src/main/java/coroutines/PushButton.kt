package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/** Hands an uncaught failure of a queued task to the coroutine exception handling of [context]. */
object PushButton {
    @OptIn(InternalCoroutinesApi::class)
    fun handleException(exception: Throwable, context: CoroutineContext) {
        handleCoroutineException(context, exception)
    }
}
