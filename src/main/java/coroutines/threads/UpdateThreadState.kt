/*
 * Fold function that ignores each context element and passes the accumulated state through, so
 * folding with STATE_FOLDER returns the initial state object unchanged.
 */
package coroutines.threads

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

internal class UpdateThreadState(arity: Int) :
  Lambda<CardRefundSuspendFunction>(arity),
  Function2<CardRefundSuspendFunction, CoroutineContext.Element, CardRefundSuspendFunction> {
  override fun invoke(
    state: CardRefundSuspendFunction,
    element: CoroutineContext.Element
  ): CardRefundSuspendFunction {
    return state
  }

  companion object {
    val STATE_FOLDER = UpdateThreadState(2)
  }
}
