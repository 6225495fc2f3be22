// ContinuationImpl and Result.value are internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for PaymentViewObserver.handleState that holds its label and result across
 * suspensions.
 */
internal class SuspendContinuation(
    val owner: PaymentViewObserver,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null

    // locals of PaymentViewObserver.handleState kept across suspension
    var fragment: HomeHostFragment? = null
    var flag: Boolean? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resume, so handleState reuses this object instead of wrapping a new
        // one.
        label = label or Int.MIN_VALUE
        // The null argument is ignored on resume because the state is restored from this object.
        return owner.handleState(null, this)
    }
}
