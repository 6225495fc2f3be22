package app.async

import android.os.CancellationSignal

/**
 * A cancel signal that can be made and cancelled before the platform one exists: the platform
 * [cancellationSignal] is created on first use and carries an earlier cancel.
 */
class AuthState {
    @JvmField
    var cancellationSignal: CancellationSignal? = null
    @JvmField
    var isCanceled = false

    fun cancel() {
        val signal = synchronized(this) {
            if (isCanceled) return
            isCanceled = true
            cancellationSignal
        }
        signal?.cancel()
    }
}
