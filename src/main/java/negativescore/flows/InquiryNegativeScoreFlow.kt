/*
 * Runs the negative-score inquiry into a caller-supplied collector. It emits Loading, then the
 * mapped response, or an Error from errorMapper on any exception. It differs from the confirm flow
 * only in sending no request body.
 */
package negativescore.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.negativeScore.toConfirmNegativeScoreEntity
import com.telnorio.ewano.core.data.repository.negativeScore.NegativeScoreRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.shayrad.ConfirmNegativeScoreEntity
import kotlinx.coroutines.flow.FlowCollector

class InquiryNegativeScoreFlow(
    private val repository: NegativeScoreRepositoryImpl,
    private val requestId: String,
    private val authorization: String,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ResponseState<ConfirmNegativeScoreEntity>>) {
        try {
            flowCollector.emit(ResponseState.Loading)
            val models = repository.service.inquiryNegativeScore(
                requestId,
                authorization,
            ).run {
                // The inquiry data goes through the same toConfirmNegativeScoreEntity conversion
                // as confirmation, so this flow emits ConfirmNegativeScoreEntity. A missing body,
                // result or data yields null here.
                repository.responseMapper(this, body()?.result?.data?.toConfirmNegativeScoreEntity())
            }
            flowCollector.emit(models)
        } catch (e: Exception) {
            // A failure after Loading was emitted becomes an Error state instead of an exception
            // in the collector.
            flowCollector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
