/*
 * Submits a cash-out request without a destination through the repository's cash-out web service
 * and streams the outcome to the given collector.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toCashOutSubmitEntity
import com.telnorio.ewano.core.data.repository.payments.CashOutRepositoryImp
import com.telnorio.ewano.core.data.source.entity.payments.CashOutSubmitEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByID
import kotlinx.coroutines.flow.FlowCollector

class CashOutSubmitFlow(
    private val repository: CashOutRepositoryImp,
    private val request: CashOutSubmitRequestByID,
) {
    
    suspend fun collect(collector: FlowCollector<ResponseState<CashOutSubmitEntity?>>) {
        try {
            // Loading is emitted before the network call, so the collector sees it even when the
            // call throws and Error follows.
            collector.emit(ResponseState.Loading)
            val response = repository.paymentCashOutWebService.submitCashOutWithoutDestination(request)
            val data = response.body()?.result?.data
            val entity = data?.toCashOutSubmitEntity()
            val result = repository.responseMapper(response, entity)
            collector.emit(result)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Exceptions from the call or from mapping the data end up here, and errorMapper turns
            // them into the Error payload.
            collector.emit(ResponseState.Error(repository.errorMapper(ex)))
        }
    }
}
