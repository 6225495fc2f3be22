package continuations

import kotlin.coroutines.Continuation

/** A coroutine continuation, under the name the task runner resumes it by. */
typealias CardTransferCollector = Continuation<Any?>
