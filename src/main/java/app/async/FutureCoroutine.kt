package app.async

import kotlinx.coroutines.CoroutineScope
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import java.util.concurrent.CancellationException

suspend fun futureCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Any?, completer: Completer<Any?>) {
    try {
        // The block's result completes the future; non-cancellation failures are passed on as the
        // future's exception.
        val result = block(scope)
        completer.set(result)
    } catch (e: CancellationException) {
        // a cancelled block cancels the pending future; an already completed future is left
        // untouched
        completer.setCancelled()
    } catch (e: Throwable) {
        completer.setException(e)
    }
}
