/*
 * Reads the credit account id into the view model's lastMessage, then fetches the bill duration
 * for that id on the IO dispatcher.
 */
package app.prilera.activation

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationVM
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Stores the credit account id and loads the bill duration for it
class LoadCreditAccountId(private val viewModel: PaymentConfigurationVM) {

    operator fun invoke() {
        viewModel.apply {
            // The coroutine reads lastMessage when it runs, so this assignment must come first.
            lastMessage = prileRaUseCase.getCreditAccountId()
            viewModel.viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
                prileRaUseCase.getPrileRaBillDuration(lastMessage).collect(StateCollector(this@apply, 12))
            }
        }
    }
}
