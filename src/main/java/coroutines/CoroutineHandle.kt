package coroutines

import kotlinx.coroutines.Job

/** A coroutine's job, under the name the task runnable cancels it by. */
typealias CoroutineHandle = Job
