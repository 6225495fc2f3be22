package app.prilera.activation

import app.paging.loaders.MultiCaseCollector
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationVM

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
