/*
 * Requests an OTP for the given mobile number through the view model's OTP use case. Each emitted
 * result goes to LoginResultCollector kind 1, and the call suspends until the response flow
 * completes.
 */
package app.login.otp

import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragmentViewModel
import kotlinx.coroutines.CoroutineScope

class RequestOtpLambda(
    private val viewModel: LoginEnterMobileNumberFragmentViewModel,
    private val mobileNumber: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val request = OtpReq(mobileNumber = mobileNumber)
        val response = viewModel.otpUseCase.requestForOtp(request)
        scope.run { response.collect(LoginResultCollector(viewModel, 1)) }
    }
}
