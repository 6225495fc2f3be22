package galnotia

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report.GalnoTiaFragment
import kotlinx.coroutines.launch

// Screen actions selected by [action]: 0 and 2 go back, 1 blocks the card, anything else yields the fragment itself.
class GalnoTiaAction(
  private val fragment: GalnoTiaFragment,
  private val action: Int,
) : () -> Any {
  /**
   * Returns Unit for every handled action; an unknown code returns the fragment instead of Unit.
   */
  override fun invoke(): Any {
    when (action) {
      0 -> fragment.navigateBack()
      1 -> {
        val viewModel = fragment.viewModel
        // The block request runs on the IO dispatcher with a supervisor job, so its failure does
        // not cancel sibling coroutines in the view model scope.
        viewModel.viewModelScope.launch(
          viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob(),
          block = GalnoTiaBlockRequester(viewModel),
        )
      }
      2 -> {
        val logTag = fragment.logTag
        fragment.navigateBack()
      }
      else -> return fragment
    }
    return Unit
  }
}
