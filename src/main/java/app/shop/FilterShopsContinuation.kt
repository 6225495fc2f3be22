/*
 * Holds the suspended state of FilterShopsUseCaseImpl.filter: the Result last delivered, an
 * integer state, and an AndSpec and a use case kept as cached fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.shop

import com.telnorio.ewano.data.usecase.new_shop.shop.filter.FilterShopsUseCaseImpl
import com.telnorio.ewano.data.usecase.new_shop.shop.filter.specification.AndSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FilterShopsContinuation(
    private val useCase: FilterShopsUseCaseImpl,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var state: Int = 0
    var cachedSpec: AndSpec? = null
    var cachedUseCase: FilterShopsUseCaseImpl? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, flagging the call below as a resumption
        // rather than a fresh start.
        this.state = state or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its state machine
        return (FilterShopsUseCaseImpl::filter as (FilterShopsUseCaseImpl, Any?, Continuation<Any?>) -> Any?)
            .invoke(useCase, null, this)
    }
}
