// SuspendLambda and Result.throwOnFailure are internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlin.KotlinNothingValueException
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend block that collects fragment.viewModel.StopLoading into a HomeStateCollector made with
 * 2. It follows the same steps as HomeHostStateCollector and differs only in the flow and that
 * number.
 */
internal class HomeHostStopLoadingCollector(
    val fragment: HomeHostFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * 0 on the first run, 1 once collection has started; other values reach the
     * IllegalStateException branch.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance per invocation keeps each run's label separate.
        return HomeHostStopLoadingCollector(fragment, completion as Continuation<Any?>)
    }

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        return (create(
            p1,
            p2 as Continuation<*>
        ) as HomeHostStopLoadingCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val StopLoadingStateFlow = fragment.viewModel.StopLoading
                val flowCollector = HomeStateCollector(fragment, 2)
                label = 1
                // the collection runs with this object as its continuation
                val collectCall: suspend () -> Unit = { StopLoadingStateFlow.collect(flowCollector) }
                // If collection suspends, COROUTINE_SUSPENDED goes back to the caller, and this
                // object is later resumed through invokeSuspend with label 1.
                if (collectCall.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // A resume carrying a failure, for example cancellation of the owning coroutine,
            // rethrows it here.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Collection is not expected to return normally; if it does, KotlinNothingValueException
        // is thrown instead of a value being returned.
        throw KotlinNothingValueException()
    }
}
