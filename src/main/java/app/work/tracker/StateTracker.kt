package app.work.tracker

import androidx.work.impl.constraints.trackers.ConstraintTracker

/** WorkManager's constraint tracker, under the name the task runner reads the state from. */
typealias StateTracker = ConstraintTracker<Any?>
