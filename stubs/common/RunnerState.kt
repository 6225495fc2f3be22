// Stand-in for androidx.paging's isolated runner state (not served here): its two holder slots and lock.
package common

import java.util.concurrent.locks.ReentrantLock

class RunnerState {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var lock: ReentrantLock? = null
}
