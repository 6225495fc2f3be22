/*
 * Resumes the view model's fetchRealTime suspend call: on resume it stores the incoming result,
 * sets the sign bit of resumeFlags and calls fetchRealTime again with itself, so it continues
 * instead of starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class VmResumeContinuation(
    private val viewModel: CardBalanceFragmentVM,
    cont: Continuation<Any?>?
) : ContinuationImpl(cont) {
    var scratchVm: CardBalanceFragmentVM? = null
    var lastResult: Any? = null
    var resumeFlags = 0
    override fun invokeSuspend(o: Result<Any?>): Any? {
        lastResult = o
        // Sign bit tells fetchRealTime it is being resumed rather than freshly called
        resumeFlags = resumeFlags or Integer.MIN_VALUE
        return viewModel.fetchRealTime(this)
    }
}
