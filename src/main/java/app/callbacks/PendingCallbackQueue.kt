/*
 * Bundles a callback invoker with a pending-callback list, a reentrant lock and a dispatching
 * flag.
 */
package app.callbacks

import java.util.concurrent.locks.ReentrantLock
import paging.CallbackInvoker

class PendingCallbackQueue(val callbackInvoker: CallbackInvoker) {

    val pendingCallbacks = arrayListOf<Any?>()
    val lock = ReentrantLock()
    var dispatching = false
}
