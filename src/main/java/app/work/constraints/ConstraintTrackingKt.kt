package app.work.constraints

import androidx.work.Logger
import app.work.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each call builds its own scope, so only the returned Job can cancel this collection; losing it
 * leaves collection running until the flow completes.
 */
fun WorkConstraintsSource.trackConstraints(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: AppComponent
): Job =
    CoroutineScope(dispatcher).launch {
        // Forwards every constraint state of the spec to the listener
        this@trackConstraints.track(spec).collect { state ->
            listener.onConstraintsStateChanged(spec, state)
        }
    }

const val TAG_ID = 0

private val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
