/*
 * Holds the suspended state of HomeHostFragment.bindValuePropositions; each resume stores the
 * outcome and re-enters that function with this object so it can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of HomeHostFragment.bindValuePropositions.
 */
internal class HomeHostFragmentContinuation(
    val fragment: HomeHostFragment,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var fragmentRef: HomeHostFragment? = null
    var items: List<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the resumption in label while keeping its lower bits for
        // bindValuePropositions to read.
        label = label or Int.MIN_VALUE
        return HomeHostFragment.bindValuePropositions(fragment, this)
    }
}
