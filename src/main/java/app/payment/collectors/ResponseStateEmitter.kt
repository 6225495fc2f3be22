package app.payment.collectors

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel

// Emits the given state to the view model's flow p
class ResponseStateEmitter(private val responseState: ResponseState<*>, private val viewModel: PaymentFragmentViewModel) {
    /**
     * Forwards the state unchanged to p. The caller suspends for as long as the emit does.
     */
    suspend operator fun invoke() {
        viewModel.p.emit(responseState)
    }
}
