package app.session

import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragmentVM
import kotlinx.coroutines.CoroutineScope

class SendOtpLambda(
    private val vm: AuthenticationOtpFragmentVM,
    private val phone: String
) {
    /**
     * The scope is unused; collection suspends until the send flow completes.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Kind 1 sends every response to the view model's events flow.
        vm.passAuthUseCase.sendOtp(
            phone
        ).collect(
            OtpResponseCollector(vm, 1)
        )
    }
}
