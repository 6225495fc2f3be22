/*
 * Requests a BLOCK status change for the wallet card and passes each response state to a collector
 * tagged 1 on the view model.
 */
package galnotia

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report.GalnoTiaFragmentVM
import kotlinx.coroutines.CoroutineScope
import walletcard.ResponseStateCollector

class GalnoTiaBlockRequester(
  private val viewModel: GalnoTiaFragmentVM,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.cardRepository.changeWalletCardStatus("BLOCK").collect(ResponseStateCollector(viewModel, 1))
  }
}
