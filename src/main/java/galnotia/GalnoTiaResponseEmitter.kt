/*
 * Emits one response state into the view model's event stream from inside a coroutine.
 */
package galnotia

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report.GalnoTiaFragmentVM
import kotlinx.coroutines.CoroutineScope
import java.util.Objects

class GalnoTiaResponseEmitter(
  private val viewModel: GalnoTiaFragmentVM,
  private val state: ResponseState<*>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // emit is a suspending call, so this block can pause here until the event stream accepts the
    // state.
    viewModel.eventState.emit(state)
    Objects.toString(state)
  }
}
