/*
 * Fold function that returns the first ThreadContextElement it meets while folding a coroutine
 * context.
 */
package coroutines.threads

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

internal class FindThreadElement(arity: Int) :
  Lambda<ThreadContextElement<*>?>(arity),
  Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
  override fun invoke(
    threadElement: ThreadContextElement<*>?,
    element: CoroutineContext.Element
  ): ThreadContextElement<*>? {
    return when {
      // Once an element is found, it is carried through every later step unchanged; if the context
      // has none, the fold ends with null.
      threadElement != null -> threadElement
      element is ThreadContextElement<*> -> element
      else -> null
    }
  }

  companion object {
    val FINDER = FindThreadElement(2)
  }
}
