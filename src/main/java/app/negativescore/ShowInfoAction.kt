package app.negativescore

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.negativeScore.NegativeScoreUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

/** Hands each state of the report inquiry, success or error, on to the screen's collector. */
class ShowInfoAction(
    private val useCase: NegativeScoreUseCaseImpl,
    private val downstream: FlowCollector<ResponseState<*>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as ResponseState<*>)
    }
}
