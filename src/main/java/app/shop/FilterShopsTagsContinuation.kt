/*
 * Holds the suspended state of FilterShopsUseCaseImpl.getFilteredShopsWithTags: the Result last
 * delivered, an integer state and a cached use case field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.shop

import com.telnorio.ewano.data.usecase.new_shop.shop.filter.FilterShopsUseCaseImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FilterShopsTagsContinuation(
    private val useCase: FilterShopsUseCaseImpl,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var state: Int = 0
    var cachedUseCase: FilterShopsUseCaseImpl? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit changes; the lower bits of state survive into the resumed call.
        this.state = state or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its state machine
        return (FilterShopsUseCaseImpl::getFilteredShopsWithTags as (FilterShopsUseCaseImpl, Any?, Continuation<Any?>) -> Any?)
            .invoke(useCase, null, this)
    }
}
