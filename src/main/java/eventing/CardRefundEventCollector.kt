package eventing

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** A suspended caller waiting for a delayed resume (a handler dispatcher's delay). */
typealias CardRefundEventCollector = CancellableContinuation<Unit>

typealias EventKey = CoroutineDispatcher

/** Resumes the caller with [value] right on the dispatcher's thread (no second dispatch). */
@OptIn(ExperimentalCoroutinesApi::class)
fun CardRefundEventCollector.deliver(dispatcher: EventKey, value: Unit) = with(this) { dispatcher.resumeUndispatched(value) }
