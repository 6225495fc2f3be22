/*
 * Emits one stored response state into the view model's response flow when invoked from a
 * coroutine.
 */
package app.payment.collectors

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel

class EmitResponseStateCoroutine(
    private val state: ResponseState<*>,
    private val viewModel: PaymentFragmentViewModel
) {
    suspend operator fun invoke() {
        viewModel.responseFlow.emit(state)
    }
}
