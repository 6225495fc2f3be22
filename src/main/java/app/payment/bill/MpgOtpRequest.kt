/*
 * Fetches an OTP from the MPG web service for a fixed request body and reports progress to a flow
 * collector. It emits Loading first, then either the repository's mapped response state or an
 * Error built by its error mapper.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toEntity
import com.telnorio.ewano.core.data.repository.payments.MpgRepositoryImp
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRequestBody
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class MpgOtpRequest(
    private val repository: MpgRepositoryImp,
    private val body: MpgOtpRequestBody,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseState<out Any>>,
    ) {
        // Reads the tag and the body text; nothing is logged with them.
        val tag = repository.TAG
        Objects.toString(body)
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.mpgWebService.getOtp(body)
            // Null when the body, its result or its data is missing. Otherwise the data is cast,
            // and a ClassCastException from a different type is caught below.
            val finalEntity = response.body()?.result?.data?.let { otpResponse ->
                (otpResponse as MpgOtpRemoteResponse).toEntity()
            }
            val responseState = repository.responseMapper(response, finalEntity)
            collector.emit(responseState)
        } catch (e: Exception) {
            // Any exception from the call, the cast or the mapping ends up as an Error state, so
            // the collector gets a final state instead of a thrown exception.
            e.printStackTrace()
            val errorResponse = repository.errorMapper(e)
            collector.emit(ResponseState.Error(errorResponse))
        }
    }
}
