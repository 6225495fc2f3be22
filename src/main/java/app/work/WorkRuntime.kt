package app.work

/** WorkManager's runtime (database, processor, schedulers), under the name the task runner cancels work on. */
typealias WorkRuntime = androidx.work.impl.WorkManagerImpl
