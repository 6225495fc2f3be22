/*
 * Groups a fetcher snapshot with an optional paging state and a coroutine job.
 */
package app.callbacks

import kotlinx.coroutines.Job

class SnapshotJobPair(
    val snapshot: FetcherSnapshot,
    val pagingState: PagingState3?,
    val job: Job
)
