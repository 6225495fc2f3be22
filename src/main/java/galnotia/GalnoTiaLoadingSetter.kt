/*
 * Writes a fixed loading flag into the view model's loading state when run as a coroutine block.
 */
package galnotia

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report.GalnoTiaFragmentVM
import kotlinx.coroutines.CoroutineScope

class GalnoTiaLoadingSetter(
  private val viewModel: GalnoTiaFragmentVM,
  private val isLoading: Boolean,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The flag is captured at construction, so each instance sets the same value every time it
    // runs.
    viewModel.loadingState.value = isLoading
  }
}
