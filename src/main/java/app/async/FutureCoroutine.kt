package app.async

import kotlinx.coroutines.CoroutineScope
import futures.Completer
import java.util.concurrent.CancellationException

suspend fun futureCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Any?, completer: Completer<Any?>) {
    try {
        // The block's result completes the future; non-cancellation failures are passed on as the
        // future's exception.
        val result = block(scope)
        completer.set(result)
    } catch (e: CancellationException) {
        // a cancelled block cancels the pending future
        completer.attemptedSetting = true
        val future = completer.future
        // References are cleared only when cancel succeeds, leaving an already completed future
        // untouched.
        if (future != null && future.delegate.cancel(true)) {
            completer.tag = null
            completer.future = null
            completer.cancellationFuture = null
        }
    } catch (e: Throwable) {
        completer.setException(e)
    }
}
