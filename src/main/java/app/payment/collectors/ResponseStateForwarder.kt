package app.payment.collectors

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel

// Emits the given state to the view model's flow z
class ResponseStateForwarder(private val responseState: ResponseState<*>, private val viewModel: PaymentFragmentViewModel) {
    suspend operator fun invoke() {
        // Forwards the state unchanged to z. The caller suspends for as long as the emit does.
        viewModel.z.emit(responseState)
    }
}
