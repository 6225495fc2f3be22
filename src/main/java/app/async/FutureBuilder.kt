package app.async

import kotlinx.coroutines.CoroutineScope
import coroutine.CoroutineStart
import kotlin.coroutines.CoroutineContext

object FutureBuilder {

    /**
     * Wraps the block in a runnable started with the default coroutine start mode.
     */
    @JvmStatic
    fun <T> buildFuture(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T
    ) = com.bumptech.glide.d_2.k(FutureBlockRunnable(context, CoroutineStart.DEFAULT, block))

}
