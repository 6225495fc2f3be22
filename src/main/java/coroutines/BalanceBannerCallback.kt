package coroutines

import kotlinx.coroutines.CancellableContinuation

/** A cancellable coroutine continuation, under the name the task runner resumes it by. */
typealias BalanceBannerCallback<T> = CancellableContinuation<T>
