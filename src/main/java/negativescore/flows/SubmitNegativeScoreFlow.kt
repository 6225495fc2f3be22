/*
 * Submits a negative-score request into a caller-supplied collector. It emits Loading, then the
 * repository's mapped response, or an Error from errorMapper if the call or mapping throws. Unlike
 * the confirm and inquiry flows, it passes no request id or authorization, only the request body.
 */
package negativescore.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.negativeScore.toSubmitNegativeScoreEntity
import com.telnorio.ewano.core.data.repository.negativeScore.NegativeScoreRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.shayrad.SubmitNegativeScoreEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreRequestBody
import kotlinx.coroutines.flow.FlowCollector

class SubmitNegativeScoreFlow(
    private val repository: NegativeScoreRepositoryImpl,
    private val submitNegativeScoreRequestBody: SubmitNegativeScoreRequestBody
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ResponseState<SubmitNegativeScoreEntity>>) {
        try {
            flowCollector.emit(ResponseState.Loading)
            val models = repository.service.submitNegativeScore(
                submitNegativeScoreRequestBody
            ).run {
                // The converted SubmitNegativeScoreEntity is null when the body, result or data is
                // missing. responseMapper also receives the raw response.
                repository.responseMapper(this, body()?.result?.data?.toSubmitNegativeScoreEntity())
            }
            flowCollector.emit(models)
        } catch (e: Exception) {
            // Any exception in the try, including one thrown while emitting, is turned into an
            // Error emission here.
            flowCollector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
