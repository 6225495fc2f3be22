/*
 * Calls the service to exit from credit and emits Loading, then responseMapper's state for the
 * response and its unmapped data, or an Error through errorMapper on any exception.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun CreditRepositoryImpl.exitFromCreditFlow(
    flowCollector: FlowCollector<ResponseState<Any?>>,
) {
    try {

        flowCollector.emit(ResponseState.Loading)
        val response = service.exitFromCredit()
        flowCollector.emit(
            responseMapper(
                response,
                response.body()?.result?.data
            )
        )
    } catch (e: Exception) {
        flowCollector.emit(ResponseState.Error(errorMapper(e)))
    }
}
