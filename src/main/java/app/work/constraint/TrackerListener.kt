package app.work.constraint

import androidx.work.impl.constraints.ConstraintListener

/** WorkManager's constraint listener, under the name the task runner tells the new state to. */
typealias TrackerListener = ConstraintListener<Any?>
