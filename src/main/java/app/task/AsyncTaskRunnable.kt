package app.task

import io.adtrace.sdk.scheduler.AsyncTaskExecutor

/** The main-thread step of an AdTrace background task: TaskRunnable kind 0 hands its result to [executor]. */
class AsyncTaskRunnable(val executor: AsyncTaskExecutor<*, *>)
