package jobs

/** A started job that can be cancelled. */
interface PendingJob {
    fun cancel()
}
