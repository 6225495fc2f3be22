/*
 * The suppression lets this file subclass the standard library's internal ContinuationImpl. The
 * class below holds the state of a suspended HomeHostFragment.handleDeepLinkStep call; when
 * resumed, it stores the result and re-enters that function with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package home.navigation

import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import com.telnorio.ewano.core.domain.credit.close.CreditDeepLinkStep
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HomeHostDeepLinkContinuation(
  public val fragment: HomeHostFragment,
  completion: ContinuationImpl,
) : ContinuationImpl(completion) {

  var hostFragment: HomeHostFragment? = null
  var deepLinkStep: CreditDeepLinkStep? = null
  var balanceEntity: HomeBalanceEntity? = null
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // OR-ing in the sign bit marks label while leaving its lower bits unchanged for
    // handleDeepLinkStep to read.
    this.label = label or Int.MIN_VALUE
    return HomeHostFragment.handleDeepLinkStep(fragment, null, this)
  }
}
