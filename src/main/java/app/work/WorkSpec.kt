package app.work

/** WorkManager's stored work spec, under the names the constraint tracking and the task runner use. */
typealias WorkSpec = androidx.work.impl.model.WorkSpec

typealias WorkItem = androidx.work.impl.model.WorkSpec
