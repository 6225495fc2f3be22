/*
 * Runs a suspend block in the given context with default coroutine start and exposes its result as
 * a future through CallbackToFutureAdapter.
 */
package app.async

import kotlinx.coroutines.CoroutineScope
import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.CoroutineContext

object FutureBuilder {

    @JvmStatic
    fun <T> buildFuture(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T
    ) = CallbackToFutureAdapter.getFuture(FutureBlockRunnable(context, CoroutineStart.DEFAULT, block))

}
