package app.work.scheduler

import androidx.work.impl.WorkLauncher

/**
 * Limits how long a work run may take: its stop runnable (the task runner's kind 7) stops the run
 * through [workLauncher] with the timeout reason. WorkManager's TimeLimiter keeps its launcher private.
 */
class WorkScheduler(val workLauncher: WorkLauncher)
