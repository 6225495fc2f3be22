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
 * Suspend block that collects fragment.viewModel.cachedPaymentResult into a HomeStateCollector
 * made with 1. HomeHostStartedCollector runs it inside repeatOnLifecycle, so collection stops and
 * starts again with the view lifecycle.
 */
internal class HomeHostStateCollector(
    val fragment: HomeHostFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * 0 on the first run, 1 once collection has started; any other value reaches the
     * IllegalStateException branch.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HomeHostStateCollector(fragment, completion as Continuation<Any?>)
    }

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Builds a new instance for the caller's continuation and runs it at once with a
        // successful Unit result.
        return (create(
            p1,
            p2 as Continuation<*>
        ) as HomeHostStateCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val paymentStateFlow = fragment.viewModel.cachedPaymentResult
                // The same HomeStateCollector class serves HomeHostStopLoadingCollector, which
                // passes 2 instead of 1.
                val flowCollector = HomeStateCollector(fragment, 1)
                // Set before collection starts so that a later resume lands in branch 1.
                label = 1
                // the collection runs with this object as its continuation
                val collectCall: suspend () -> Unit = { paymentStateFlow.collect(flowCollector) }
                if (collectCall.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // Reached when this object is resumed; a failure such as cancellation is rethrown.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // collect is treated as never completing normally, so getting past it, by an immediate
        // return or a successful resume, throws KotlinNothingValueException.
        throw KotlinNothingValueException()
    }
}
