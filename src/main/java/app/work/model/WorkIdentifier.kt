package app.work.model

/** WorkManager's work id with its generation, under the name the task runner reports executions with. */
typealias WorkIdentifier = androidx.work.impl.model.WorkGenerationalId
