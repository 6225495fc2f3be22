package app.async

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/**
 * Runs [block] in a coroutine on [context] once the future hands over its completer
 * (futureCoroutine completes it); cancelling the future cancels the coroutine.
 */
class FutureBlockRunnable(
    val context: CoroutineContext,
    val start: CoroutineStart,
    val block: suspend CoroutineScope.() -> Any?,
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val job = CoroutineScope(context).launch(start = start) { futureCoroutine(this, block, completer) }
        completer.addCancellationListener({ job.cancel() }, Executor { it.run() })
        return job
    }
}
