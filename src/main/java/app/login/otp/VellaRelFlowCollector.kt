package app.login.otp

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the login OTP view model's use-case flows: each state is handed to [handler]
 * (StateEmitter, TokenResponseHandler, ...), which runs on [viewModel].
 */
internal class VellaRelFlowCollector(
    private val handler: suspend (ResponseState<*>) -> Unit,
    private val viewModel: LoginOtpFragmentViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        handler(value as ResponseState<*>)
    }
}
