package app.session

import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragmentVM
import kotlinx.coroutines.CoroutineScope

class RequestOtpLambda(
    private val vm: AuthenticationOtpFragmentVM,
    private val phone: String
) {
    /**
     * The scope argument is not used; collection runs in the caller's coroutine and suspends until
     * the OTP request flow completes.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Kind 0 sends every response of this flow to the view model's results flow.
        vm.otpUseCase.requestForOtp(
            OtpReq(phone)
        ).collect(
            OtpResponseCollector(vm, 0)
        )
    }
}
