package app.work.delay

import androidx.work.impl.Scheduler

/**
 * Holds delayed work until its start time and then hands it to [scheduler] (the task runner's
 * kind 12). WorkManager's DelayedWorkTracker keeps its immediate scheduler package-private.
 */
class ShowInfoAction(val scheduler: Scheduler)
