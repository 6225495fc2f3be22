package app.prilera.activation

import androidx.lifecycle.viewModelScope
import app.paging.loaders.MultiCaseCollector
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationVM
import kotlinx.coroutines.launch

// Sends the chosen bill duration and collects the result together with the change source
class SendBillDurationWithCollector(private val viewModel: PaymentConfigurationVM, private val day: Int, private val source: CustomizationChange) {

    suspend operator fun invoke() {
        viewModel.apply {
            val useCase: PrileRaUseCase = prileRaUseCase
            // Passing the day and source on lets the collector tell which change produced this
            // result.
            useCase.sendPrileRaBillDuration(lastMessage, day).collect(MultiCaseCollector(this, day, source))
        }
    }
}

/** A day picked on screen (ResultListenerLambda kind 2): sent as the bill duration, the result carries where the change came from. */
fun PaymentConfigurationVM.updateCustomization(selectedId: Int, changeType: CustomizationChange) =
    viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { SendBillDurationWithCollector(this@updateCustomization, selectedId, changeType)() }
