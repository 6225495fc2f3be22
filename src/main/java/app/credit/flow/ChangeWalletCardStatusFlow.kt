/*
 * Changes the status of the wallet card given by cardId and reports it to a flow collector. It
 * emits Loading, then the mapped response, or an errorMapper Error if anything throws.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class ChangeWalletCardStatusFlow(
    private val repository: CreditRepositoryImpl, private val cardId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.service.changeWalletCardStatus(cardId)
            // A null body makes the nullable cast yield null, so result is null rather than an
            // exception.
            val baseResponse = response.body() as BaseResponse?
            val result = baseResponse?.result?.data
            collector.emit(repository.responseMapper(response, result))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
