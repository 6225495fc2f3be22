package app.negativescore

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.negativeScore.NegativeScoreUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

/** Inner flow handler for the inquiry step. */
class InquiryCollector(
    private val useCase: NegativeScoreUseCaseImpl,
    private val downstream: FlowCollector<ResponseState<*>>,
    private val inquiryKey: String?,
    private val inquiryType: String
) : FlowCollector<Any?> {
    /**
     * Handles confirm response states.
     *
     * On success: emits the state downstream.
     * On error: runs the negative-score inquiry and passes its results on.
     */
    suspend fun handleState(state: ResponseState<*>) {
        // Only Success and Error are acted on; every other state, such as loading, is dropped and
        // never reaches downstream.
        when (state) {
            is ResponseState.Success<*> -> {
                downstream.emit(state)
            }
            is ResponseState.Error<*> -> {
                // A failed confirm is not reported as an error: the inquiry runs instead, and a
                // null key is sent as an empty string.
                useCase.repository.inquiryNegativeScore(inquiryKey ?: "", inquiryType)
                    .collect(ShowInfoAction(useCase, downstream) as FlowCollector<Any?>)
            }
            else -> {}
        }
    }

    /**
     * Each value collected from the confirm flow goes through handleState, so this collector is
     * the confirm step's receiver.
     */
    override suspend fun emit(value: Any?) {
        handleState(value as ResponseState<*>)
    }
}
