package futures

import java.util.concurrent.Future

/** Reads the value of a completed future, waiting through interrupts and restoring the flag after. */
object CompletionListener {
    fun <V> getUninterruptibly(future: Future<V>): V {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
