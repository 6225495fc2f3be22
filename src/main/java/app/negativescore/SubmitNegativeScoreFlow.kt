package app.negativescore

import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.ConfirmNegativeScoreRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreRequestBody
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.negativeScore.NegativeScoreUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that submits a negative score request, confirms the submission
 * and falls back to an inquiry when confirming fails.
 */
class SubmitNegativeScoreFlow(
    private val useCase: NegativeScoreUseCaseImpl,
    private val submitBody: SubmitNegativeScoreRequestBody,
    private val requestKey: String,
    private val confirmBody: ConfirmNegativeScoreRequestBody
) {
    /**
     * Collects the submit → confirm → inquiry flow and emits results.
     *
     * @param collector The flow collector that receives all state emissions.
     */
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        // Submit runs first; its Success starts confirm, and a failed confirm starts inquiry. Each
        // step collects fully before this returns, and all results go to the given collector.
        useCase.repository.submitNegativeScore(submitBody)
            .collect(ConfirmCollector(useCase, requestKey, confirmBody, collector) as FlowCollector<Any?>)
    }
}
