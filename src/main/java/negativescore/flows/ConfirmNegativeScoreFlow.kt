/*
 * Performs the confirm-negative-score request as the body of a flow, writing into a collector
 * supplied by the caller. Loading is emitted first. Then comes either the repository's mapped
 * response, or an Error built by errorMapper if anything inside the try throws. The request id,
 * authorization value and body are fixed at construction, so each invoke repeats the same call.
 */
package negativescore.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.negativeScore.toConfirmNegativeScoreEntity
import com.telnorio.ewano.core.data.repository.negativeScore.NegativeScoreRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.shayrad.ConfirmNegativeScoreEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.ConfirmNegativeScoreRequestBody
import kotlinx.coroutines.flow.FlowCollector

class ConfirmNegativeScoreFlow(
    private val repository: NegativeScoreRepositoryImpl,
    private val requestId: String,
    private val authorization: String,
    private val confirmNegativeScoreRequestBody: ConfirmNegativeScoreRequestBody
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ResponseState<ConfirmNegativeScoreEntity>>) {
        try {
            flowCollector.emit(ResponseState.Loading)
            val models = repository.service.confirmNegativeScore(
                requestId,
                authorization,
                confirmNegativeScoreRequestBody
            ).run {
                // responseMapper gets the raw response together with the converted entity. The
                // entity is null when the body, its result or its data is absent.
                repository.responseMapper(this, body()?.result?.data?.toConfirmNegativeScoreEntity())
            }
            flowCollector.emit(models)
        } catch (e: Exception) {
            // Exceptions from the call, the mapping or either emit end up here and are emitted as
            // Error, so the collector does not see them thrown.
            flowCollector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
