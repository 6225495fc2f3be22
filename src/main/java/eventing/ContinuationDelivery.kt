package eventing

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** Resumes the caller with [value] right on the dispatcher's thread (no second dispatch). */
@OptIn(ExperimentalCoroutinesApi::class)
fun CancellableContinuation<Unit>.deliver(dispatcher: CoroutineDispatcher, value: Unit) = with(this) { dispatcher.resumeUndispatched(value) }
