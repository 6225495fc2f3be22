package otprequest

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.auth.toOtpData
import com.telnorio.ewano.core.data.repository.otp.OtpRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of `requestForOtp`: asks for a code for the number in the request, keeps the number
 * when asked to, then emits the mapped answer; Loading comes first, an Error on failure.
 */
class RequestOtpFlow(
    private val repository: OtpRepositoryImpl,
    private val otpReq: OtpReq,
    private val shouldSavePhoneNumber: Boolean,
) {
    suspend fun run(collector: FlowCollector<ResponseState<*>>) {
        collector.emit(ResponseState.Loading)
        try {
            val response = repository.service.getOtp(otpReq)
            if (response.isSuccessful && shouldSavePhoneNumber) {
                repository.dataStoreHelper.saveMobileNumber(otpReq.mobileNumber)
            }
            collector.emit(repository.responseMapper(response, response.body()?.result?.data?.toOtpData()))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
