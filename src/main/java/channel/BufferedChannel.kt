package channel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel

/**
 * A coroutine channel as an actor's completion handler drains it: closed (or cancelled) with the
 * failure, then polled for the elements still queued.
 */
class BufferedChannel(private val channel: Channel<Any?>) {
    /** Closes the channel with [cause]; with [cancel] the queued elements are dropped as well. */
    fun close(cause: Throwable?, cancel: Boolean): Boolean {
        if (cancel) {
            channel.cancel(cause as? CancellationException ?: CancellationException("Channel was cancelled", cause))
            return true
        }
        return channel.close(cause)
    }

    /** The next queued element, or a [FailedResult] when there is none. */
    fun poll(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrNull() else FailedResult(result.exceptionOrNull())
    }
}
