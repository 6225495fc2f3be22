// SuspendLambda and Result.throwOnFailure are internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package home.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that restarts HomeHostStateCollector on the fragment's view lifecycle owner each
 * time that lifecycle reaches STARTED. repeatOnLifecycle cancels the running block when the
 * lifecycle falls below STARTED and returns only once it is destroyed, after which this block
 * completes with Unit.
 */
internal class HomeHostStartedCollector(
    val fragment: HomeHostFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 before the first run, 1 once repeatOnLifecycle has been
     * started. Any other value means invokeSuspend was reached without invoke.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each invocation gets a fresh instance bound to its own completion, so separate runs
        // never share a label.
        return HomeHostStartedCollector(fragment, completion as Continuation<Any?>)
    }

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // p1 goes to create, which ignores it; p2 must be a Continuation or the cast throws.
        return (create(
            p1,
            p2 as Continuation<*>
        ) as HomeHostStartedCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val lifecycleOwner = fragment.viewLifecycleOwner
                // The repeated block is a HomeHostStateCollector with no completion;
                // repeatOnLifecycle calls it as a two-argument suspend function, so each start
                // makes a fresh copy through its invoke.
                val action = HomeHostStateCollector(fragment, null)
                // Set before the call so that, if the call suspends and later resumes this object,
                // invokeSuspend continues in branch 1 instead of starting over.
                label = 1
                // the repeating block runs with this object as its continuation
                val repeatCall: suspend () -> Unit = {
                    lifecycleOwner.repeatOnLifecycle(
                        Lifecycle.State.STARTED,
                        action as suspend CoroutineScope.() -> Unit
                    )
                }
                // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends too; otherwise
                // the call finished at once and control falls through to return Unit.
                if (repeatCall.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // Resumed after repeatOnLifecycle ended; a failure such as cancellation is rethrown
            // here.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
