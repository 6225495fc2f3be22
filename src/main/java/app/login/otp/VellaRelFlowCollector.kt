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
    /**
     * Kind form: kind 0 (the session activation that TokenSaver runs) hands each state to
     * LoginResponseHandler.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(viewModel: LoginOtpFragmentViewModel, kind: Int) :
        this({ LoginResponseHandler(it as ResponseState<Any>, viewModel) }, viewModel)

    override suspend fun emit(value: Any?) {
        handler(value as ResponseState<*>)
    }
}
