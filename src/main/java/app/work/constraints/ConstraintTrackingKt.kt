/*
 * Starts tracking the constraints of one work spec in a new coroutine scope on the given
 * dispatcher. Collection runs until the returned job is cancelled or the flow completes, so
 * callers keep the job to stop it.
 */
package app.work.constraints

import androidx.work.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.OnConstraintsStateChangedListener

fun WorkConstraintsTracker.trackConstraints(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: OnConstraintsStateChangedListener
): Job =
    CoroutineScope(dispatcher).launch {
        // Forwards every constraint state of the spec to the listener
        this@trackConstraints.track(spec).collect { state ->
            listener.onConstraintsStateChanged(spec, state)
        }
    }

const val TAG_ID = 0

/**
 * Log tag built with WorkManager's logger prefix.
 */
private val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
