/*
 * Requests a credit password reset and emits Loading, then responseMapper's state built from the
 * response and its unmapped data.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun CreditRepositoryImpl.creditResetPasswordFlow(
    flowCollector: FlowCollector<ResponseState<Any?>>,
) {
    try {
        flowCollector.emit(ResponseState.Loading)
        val response = service.creditResetPassword()
        flowCollector.emit(
            responseMapper(
                response,
                response.body()?.result?.data,
            )
        )
    } catch (e: Exception) {
        // An exception from the call or the mapping is reported as an Error instead of
        // propagating.
        flowCollector.emit(ResponseState.Error(errorMapper(e)))
    }
}
