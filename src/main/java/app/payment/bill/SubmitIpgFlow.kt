/*
 * Submits a payment request through the repository's IPG web service and reports its progress to
 * the supplied collector. It emits Loading, then the mapped result or, if anything throws, an
 * Error from errorMapper.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toSubmitIpgEntity
import com.telnorio.ewano.core.data.repository.payments.IpgRepositoryImp
import com.telnorio.ewano.core.data.source.entity.payments.SubmitIpgEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRequest
import kotlinx.coroutines.flow.FlowCollector

class SubmitIpgFlow(
    private val repository: IpgRepositoryImp,
    private val request: SubmitIpgRequest,
) {
    
    suspend fun collect(collector: FlowCollector<ResponseState<SubmitIpgEntity?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.ipgWebService.payByIpgSubmit(request)
            val data = response.body()?.result?.data
            val entity = data?.toSubmitIpgEntity()
            // A null entity, from an empty body or missing data, is passed on unchanged, and
            // responseMapper decides the resulting state from the response together with it.
            val result = repository.responseMapper(response, entity)
            collector.emit(result)
        } catch (ex: Exception) {
            ex.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(ex)))
        }
    }
}
