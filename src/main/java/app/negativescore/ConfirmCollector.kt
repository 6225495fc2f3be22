package app.negativescore

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.shayrad.SubmitNegativeScoreEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.ConfirmNegativeScoreRequestBody
import com.telnorio.ewano.data.usecase.negativeScore.NegativeScoreUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

/** Inner flow handler for the confirm step. */
class ConfirmCollector(
    private val useCase: NegativeScoreUseCaseImpl,
    private val requestKey: String,
    private val confirmBody: ConfirmNegativeScoreRequestBody,
    private val downstream: FlowCollector<ResponseState<*>>
) : FlowCollector<Any?> {
    /**
     * Handles submit response states, triggering the confirm step on success.
     *
     * In/Out: SubmitNegativeScoreEntity on success; forwards errors.
     * On success: extracts submitId and confirms the negative score.
     * On error: wraps and forwards as ResponseState.Error.
     */
    suspend fun handleState(state: ResponseState<*>) {
        // States other than Success and Error are swallowed here, so downstream sees no progress
        // from the submit call.
        when (state) {
            is ResponseState.Success<*> -> {
                // A null data or missing submitId still leads to a confirm call, with an empty
                // string as the id.
                val confirmEntity = state.data as SubmitNegativeScoreEntity?
                val submitId = confirmEntity?.submitId
                // The submitId becomes the inquiry key, and requestKey is passed on as the inquiry
                // type.
                useCase.repository.confirmNegativeScore(submitId ?: "", requestKey, confirmBody)
                    .collect(InquiryCollector(useCase, downstream, submitId, requestKey) as FlowCollector<Any?>)
            }
            is ResponseState.Error<*> -> {
                // A fresh Error is emitted so downstream always gets a non-null localException,
                // falling back to a default LocalException.
                downstream.emit(
                    ResponseState.Error<Nothing>(
                        localException = state.localException ?: LocalException()
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Values from the submit flow are routed through handleState, which chains the confirm step.
     */
    override suspend fun emit(value: Any?) {
        handleState(value as ResponseState<*>)
    }
}
