/*
 * Relays ResponseState values from a repository flow to a downstream collector, choosing by an
 * integer kind whether to first save data on the shared use case. Kind 0 stores the duration
 * entity and kind 3 stores a joined name before emitting, while every other kind emits directly.
 */
package app.credit.close

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaDurationEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CreditIdentifyEntity
import com.telnorio.ewano.data.usecase.credit.close.PrileRaUseCaseImp
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

class ResponseStateCollector(
    private val useCase: PrileRaUseCaseImp,
    private val downstream: FlowCollector<ResponseState<*>>,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Same as the primary constructor with the first two arguments swapped, so callers may pass
     * the collector first.
     */
    constructor(
        downstream: FlowCollector<ResponseState<*>>,
        useCase: PrileRaUseCaseImp,
        kind: Int,
    ) : this(useCase, downstream, kind)

    /**
     * Used for kinds 1 and 2; it only emits the state downstream.
     */
    suspend fun handleState(state: ResponseState<*>) {
        val result = downstream.emit(state)
        useCase.TAG
        Objects.toString(result)
    }

    override suspend fun emit(item: Any?) {
        // Each item must be a ResponseState; any other value, or null, makes this cast throw
        // before anything is emitted.
        val value = item as ResponseState<*>
        when (kind) {
            // The entity is written before emitting, so it is already set when downstream handles
            // the state; null data sets it to null.
            0 -> {
                useCase.prileRaDurationEntity = value.data as PrileRaDurationEntity?
                downstream.emit(value)
            }
            1 -> handleState(value)
            2 -> handleState(value)
            3 -> {
                // The two names are joined by one space; with null data both render as "null",
                // giving "null null".
                useCase.firstAndLastName =
                    "${
                        (value.data as CreditIdentifyEntity?)?.firstname
                    } ${(value.data as CreditIdentifyEntity?)?.lastname}"
                downstream.emit(value)
            }
            else -> {
                useCase.TAG
                Objects.toString(value)
                downstream.emit(value)
            }
        }
    }
}
