/*
 * Forwards the view model's loading flow to the fragment's flow collector in mode 0, while the
 * events path uses mode 1.
 */
package galnotia

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report.GalnoTiaFragment
import kotlinx.coroutines.CoroutineScope

class GalnoTiaStateCollector(private val fragment: GalnoTiaFragment) :
    suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // collect returns only when the flow completes or the scope is cancelled.
    fragment.viewModel.loading.collect(GalnoTiaFlowCollector(fragment, 0))
  }
}
