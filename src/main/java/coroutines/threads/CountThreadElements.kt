package coroutines.threads

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

internal class CountThreadElements(arity: Int) :
  Lambda<Any?>(arity), Function2<Any?, CoroutineContext.Element, Any?> {
  /**
   * Fold result: 0 for none, the element itself for exactly one, and the count for two or more;
   * for example, three elements give 3.
   */
  override fun invoke(countAcc: Any?, element: CoroutineContext.Element): Any? {
    return if (element is ThreadContextElement<*>) {
      // Starting from 0, the first element found replaces the count; each further one turns it into a number
      (countAcc as? Int ?: 1).let {
        if (it == 0) element else it + 1
      }
    } else countAcc
  }

  companion object {
    val COUNT_FOLDER = CountThreadElements(2)
  }
}
