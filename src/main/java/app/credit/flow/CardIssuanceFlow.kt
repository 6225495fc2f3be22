/*
 * Requests card issuance and reports it to a flow collector. Loading is emitted before the call,
 * so collectors see it while the request suspends. The response and its converted status entity
 * then go to responseMapper, and that outcome is emitted. Any exception becomes one Error from
 * errorMapper.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toStatusEntity
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.StatusRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class CardIssuanceFlow(
    private val repository: CreditRepositoryImpl
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.service.cardIssuance()
            val baseResponse = response.body() as BaseResponse?
            val dynamicPasswordToggleEntity =
                (baseResponse?.result?.data as StatusRemoteResponse?)?.toStatusEntity()
            // data is cast to StatusRemoteResponse and converted with toStatusEntity. A null body,
            // result or data yields null. Data of another type throws ClassCastException, which
            // the catch turns into an Error.
            collector.emit(
                repository.responseMapper(
                    response, dynamicPasswordToggleEntity
                )
            )
        } catch (e: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
