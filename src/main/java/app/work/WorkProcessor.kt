package app.work

import androidx.work.impl.ExecutionListener

/**
 * The processor side that tells its execution listeners that a work run ended (WorkManager's
 * Processor keeps its lock and listener list private). The list is read under [lock].
 */
class WorkProcessor {
    val lock = Any()
    val executionListeners: MutableList<ExecutionListener> = ArrayList()
}
