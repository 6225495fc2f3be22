/*
 * Runs one refund amount request for a refund id and reports its progress to a collector: Loading
 * first, then the state built by the repository's response mapper, or an error state.
 */
package app.refund

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.refund.toRefundAmountEntity
import com.telnorio.ewano.core.data.repository.cash_out.RefundAmountRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.RefundAmountRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class RefundAmountFlow(
    private val repository: RefundAmountRepositoryImpl,
    private val refundId: String,
) {
    /**
     * Emits loading, then the mapped refund amount state, or an error state on failure.
     */
    suspend operator fun invoke(
        onEmit: FlowCollector<ResponseState<*>>,
    ) {
        try {
            onEmit.emit(ResponseState.Loading)
            // The refund id goes in as the web service's amount argument.
            val response = repository.refundWebService.getRefundAmount(
                amount = refundId,
            )
            // Missing body, result or data yields a null entity that still goes to the mapper; a
            // body of another type throws into the catch below.
            val baseResponse = response.body() as BaseResponse<*>?
            val remoteResponse = baseResponse?.result?.data as RefundAmountRemoteResponse?
            val entity = remoteResponse?.toRefundAmountEntity()
            val state = repository.responseMapper(
                response = response,
                data = entity,
            )
            onEmit.emit(state)
        } catch (e: Exception) {
            // Any exception in the steps above becomes an error state from the repository's error
            // mapper.
            onEmit.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
