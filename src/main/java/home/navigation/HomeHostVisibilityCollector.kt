// SuspendLambda and Result.throwOnFailure are internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspend block that follows fragment.viewModel.visibilityState with collectLatest, passing each
 * value to an UpdateFlagLambda for the fragment. Unlike the other collectors it returns Unit once
 * collection ends, rather than throwing.
 */
internal class HomeHostVisibilityCollector(
    val fragment: HomeHostFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * 0 before collection starts, 1 after; any other value reaches the IllegalStateException
     * branch.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A fresh instance per invocation keeps each run's label its own.
        return HomeHostVisibilityCollector(fragment, completion as Continuation<Any?>)
    }

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        return (create(
            p1,
            p2 as Continuation<*>
        ) as HomeHostVisibilityCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // collectLatest cancels a handler call that is still running when a newer value
                // arrives, so only the most recent visibility value is sure to be processed to the
                // end.
                val visibilityLambdaSF = fragment.viewModel.visibilityState
                // collectLatest invokes UpdateFlagLambda for each value.
                val action = UpdateFlagLambda(fragment)
                // Set before starting so that a later resume of this object goes to branch 1.
                label = 1
                // the collection runs with this object as its continuation
                val collectCall: suspend () -> Unit = {
                    visibilityLambdaSF.collectLatest(action as suspend (Any?) -> Unit)
                }
                // If suspended, COROUTINE_SUSPENDED propagates so the caller suspends; if the flow
                // finishes at once, control falls through to return Unit.
                if (collectCall.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // Resumed after collection finished or failed; failures, including cancellation, are
            // rethrown.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Normal completion of collectLatest, immediate or after a resume, ends the block with
        // Unit.
        return Unit
    }
}
