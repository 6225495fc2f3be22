/*
 * Acts as a suspend block over a FlowCollector: invoking it requests an OTP through the use case's
 * repository, passing the resend flag, and collects each emitted state through a StateCollector
 * wrapping that collector.
 */
package app.otp

import cylavan.nav.StateCollector
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import com.telnorio.ewano.data.usecase.otp.OtpUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class OtpRequestCollector(private val useCase: OtpUseCaseImpl, private val request: OtpReq
    , private val isResend: Boolean): suspend (FlowCollector<ResponseState<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseState<*>>) {
        useCase.otpRepository.requestForOtp(request,isResend).collect(StateCollector(21,useCase,collector))
    }

}
