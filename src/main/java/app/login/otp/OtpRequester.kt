/*
 * Requests an OTP for the given number and collects the returned flow with a collector wrapping
 * StateEmitter, suspending until the flow ends.
 */
package app.login.otp

import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel

internal suspend fun LoginOtpFragmentViewModel.OtpRequester(mobileNumber: String) {
    otpUseCase.requestForOtp(
        OtpReq(
            mobileNumber = mobileNumber
        )
    ).collect(VellaRelFlowCollector(this@OtpRequester::StateEmitter, this@OtpRequester))
}
