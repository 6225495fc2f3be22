package setting.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.setting.PassAuthRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of `sendOtp`: verifies the code, for the plate authorization when asked (the credit
 * endpoint), else the plain one, and emits the mapped answer; Loading first, an Error on failure.
 */
class SendOtpFlow(
    private val repository: PassAuthRepositoryImpl,
    private val toAuthPlate: Boolean,
    private val otp: String,
) {
    suspend fun run(collector: FlowCollector<ResponseState<*>>) {
        collector.emit(ResponseState.Loading)
        try {
            val response = if (toAuthPlate) repository.service.sendPlateOtp(otp = otp)
            else repository.service.sendOtp(otp = otp)
            collector.emit(repository.responseMapper(response))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
