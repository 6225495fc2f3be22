package app.work.util

import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl

/** Cancels one work item and every item that depends on it (WorkManager's own cancel is private). */
object WorkCanceller {

    fun cancel(workManagerImpl: WorkManagerImpl, workSpecId: String) {
        val workDatabase = workManagerImpl.workDatabase
        val workSpecDao = workDatabase.workSpecDao()
        val dependencyDao = workDatabase.dependencyDao()
        val idsToProcess = mutableListOf(workSpecId)
        while (idsToProcess.isNotEmpty()) {
            val id = idsToProcess.removeAt(idsToProcess.size - 1)
            val state = workSpecDao.getState(id)
            // Finished work keeps its end state; everything else becomes cancelled
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setCancelledState(id)
            }
            idsToProcess.addAll(dependencyDao.getDependentWorkIds(id))
        }
        workManagerImpl.processor.stopAndCancelWork(workSpecId, WorkInfo.STOP_REASON_CANCELLED_BY_APP)
        for (scheduler in workManagerImpl.schedulers) {
            scheduler.cancel(workSpecId)
        }
    }
}
