package app.work.scheduling

import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

/**
 * Watches the constraints of work running in the foreground (the task runner's kind 15 starts the
 * tracking of one item) and stops the foreground run when they are no longer met. WorkManager's
 * SystemForegroundDispatcher keeps these maps and its lock package-private.
 */
class ConstraintScheduler(
    val workManager: WorkManagerImpl,
    val constraintsTracker: WorkConstraintsTracker
) : OnConstraintsStateChangedListener {

    val database: WorkDatabase get() = workManager.workDatabase

    val taskExecutor: TaskExecutor get() = workManager.workTaskExecutor

    /** Guards [trackedItems] and [trackingJobs]. */
    val lock = Any()

    val trackedItems: MutableMap<WorkGenerationalId, WorkSpec> = LinkedHashMap()

    val trackingJobs: MutableMap<WorkGenerationalId, Job> = HashMap()

    override fun onConstraintsStateChanged(workSpec: WorkSpec, state: ConstraintsState) {
        if (state is ConstraintsState.ConstraintsNotMet) {
            Logger.get().debug(TAG, "Constraints unmet for WorkSpec " + workSpec.id)
            workManager.stopForegroundWork(workSpec.generationalId(), state.reason)
        }
    }

    private companion object {
        val TAG: String = Logger.tagWithPrefix("SystemFgDispatcher")
    }
}

/** The work spec table of the database, under the name the task runner reads it by. */
val WorkDatabase.workItemDao: WorkSpecDao get() = workSpecDao()

fun WorkSpecDao.getWorkItem(id: String): WorkSpec? = getWorkSpec(id)

/** The task executor's coroutine dispatcher, under the name the task runner tracks constraints on. */
val TaskExecutor.dispatcher: CoroutineDispatcher get() = taskCoroutineDispatcher
