package tasks

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import app.work.util.WorkCanceller

/**
 * Cancels the unfinished work of one unique name (WorkManager's cancel by name), run inside the caller's
 * transaction; [kind] is the dispatcher kind that builds it.
 */
class ResolveTask(
    private val database: WorkDatabase,
    private val name: String,
    private val workManager: WorkManagerImpl,
    private val kind: Int,
) : Runnable {
    override fun run() {
        for (id in database.workSpecDao().getUnfinishedWorkWithName(name)) WorkCanceller.cancel(workManager, id)
    }
}
