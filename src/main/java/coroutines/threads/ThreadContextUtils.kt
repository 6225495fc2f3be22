package coroutines.threads

import app.database.SimpleQuery
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val NO_THREAD_ELEMENTS = SimpleQuery("NO_THREAD_ELEMENTS", 1)
internal val COUNT_FOLDER = CountThreadElements.COUNT_FOLDER
internal val FINDER = FindThreadElement.FINDER
internal val STATE_FOLDER = UpdateThreadState.STATE_FOLDER

/**
 * Updates context of the current thread, if the context has [ThreadContextElement] elements,
 * and returns the state that [restoreThreadContext] takes back.
 */
@Suppress("UNCHECKED_CAST")
internal fun updateThreadContext(context: CoroutineContext, tag: Any?): Any? {
  // A non-null tag is taken as the already-folded count, which skips a second pass over the
  // context.
  val count = tag ?: countThreadElements(context)
  return when {
    // This marker is checked by identity in restoreThreadContext, so no other value may stand in
    // for it.
    count == 0 -> NO_THREAD_ELEMENTS
    // The count is an Int here only for two or more elements; a single element arrives as the
    // element itself.
    count is Int -> context.fold(CardRefundSuspendFunction(count, context), STATE_FOLDER)
    else -> (count as ThreadContextElement<Any?>).updateThreadContext(context)
  }
}

/** Restores coroutine context if it is necessary */
@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
  when {
    oldState === NO_THREAD_ELEMENTS -> return
    // Any other old state means exactly one element; FINDER locates it again, and the cast fails
    // if the context no longer holds one.
    oldState !is CardRefundSuspendFunction ->
      (context.fold(null, FINDER) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    else -> with(oldState) {
      // restore from the last element back to the first
      for (i in elements.indices.reversed()) {
        elements[i]!!.restoreThreadContext(context, values[i])
      }
    }
  }
}

/** Counts thread Elements in the coroutine context that a worth to update */
internal fun countThreadElements(context: CoroutineContext) =
  context.fold<Any?>(0, COUNT_FOLDER)!!
