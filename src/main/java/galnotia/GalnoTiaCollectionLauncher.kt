/*
 * Collects the view model's events only while the fragment's view is at least STARTED, and
 * restarts collection each time the view returns to that state.
 */
package galnotia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report.GalnoTiaFragment
import kotlinx.coroutines.CoroutineScope

class GalnoTiaCollectionLauncher(private val fragment: GalnoTiaFragment) :
    suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Collection is cancelled when the view drops below STARTED, so no events are handled in that
    // state.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      fragment.viewModel.events.collect(GalnoTiaFlowCollector(fragment, 1))
    }
  }
}
