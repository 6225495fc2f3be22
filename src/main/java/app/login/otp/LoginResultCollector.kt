package app.login.otp

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragmentViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the mobile-number screen's requests: kind 0 the device-id request, whose states go
 * to phoneNumberFlow (a success there starts the OTP request), any other kind the OTP request,
 * whose states go to errorFlow through EmitResponseStateLambda.
 */
class LoginResultCollector(
    private val viewModel: LoginEnterMobileNumberFragmentViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<*>
        when (kind) {
            0 -> viewModel.phoneNumberFlow.emit(state)
            else -> coroutineScope { EmitResponseStateLambda(viewModel, state)(this) }
        }
    }
}
