package app.work.model

/** WorkManager's launcher that starts and stops work runs, under the name the task runner stops them with. */
typealias TaskLauncher = androidx.work.impl.WorkLauncher
