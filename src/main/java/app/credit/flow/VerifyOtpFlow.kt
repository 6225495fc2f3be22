/*
 * Submits an OTP for verification and emits Loading, then the mapped result, or a mapped Error on
 * any Exception.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class VerifyOtpFlow(private val repository: CreditRepositoryImpl, private val otp: String) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)

            val response = repository.service.verifyOtp(otp)
            // The data is passed on unconverted; it is null if the body or result is null.
            val data = response.body()?.result?.data

            collector.emit(repository.responseMapper(response, data))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
