package walletcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report.GalnoTiaFragmentVM
import galnotia.GalnoTiaResponseEmitter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collects a wallet card status change for the loss report's view model (kind 1): each state is
 * handed to its events on the main dispatcher.
 */
class ResponseStateCollector(private val viewModel: GalnoTiaFragmentVM, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
            GalnoTiaResponseEmitter(viewModel, value as ResponseState<*>)(this)
        }
    }
}
